/*
 * Shows a user's point balance and lets them submit an order tied to a phone or QQ number, using
 * one of two external SDKs picked by AppUtil.sdkChoice. Each refresh (on every onResume, the
 * refresh button, or after a successful order) opens a progress dialog and runs RefreshTask on a
 * new thread, which queries the SDK; the query callback reports back through showPoints or
 * showError. A phone or QQ submit first checks that the field is not blank, stores the number in
 * AppUtil's shared static state and preferences, and asks the SDK to spend exchangeCost points.
 * Only when the SDK reports success does ServiceRequestTask call AppUtil.submitOrder on another
 * thread. The worker tasks post what-codes 0, 1 and 2 to the UiHandler, which updates the label,
 * dismisses the dialog or shows the result on the thread that created the activity.
 */
package com.d.points;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.download.UpdateManager;
import com.selleren.SdkEntry;
import org.rewards.app.R;

/**
 * Registered in onCreate as the click listener for all six buttons, so every button press goes
 * through onClick.
 */
public class PointsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The points that one exchange asks the SDK to spend; also passed as the duration of every
     * Toast in this class.
     */
    final int exchangeCost = 3000;
    /**
     * Both strings are decoded through AppUtil.decodeString once per activity instance, when the
     * fields initialise.
     */
    final String encodedText = AppUtil
            .decodeString("\u3002\n\n\u4e0b\n\u610f\u5982\u83b7\u9898Q\n.Q\u8bf7\u8f93\u670d\uff0c\u79ef\u5ba2\u7cfb\u4e0b,\u63d0\n\u4eec\u624b\u79ef\u6211\u8f93\u5206\u7cfb\u3002Q\u8054\u4ee5\u83b7\u8bf7\u5145\u8bf7\u9898\u201d\uff0c\u95ee\u9898\u8f93\u4f55\u3002\u53ca\u4efb\u201c\u201c)\u60a8\u76843\u5206\u9898\n\uff0c\u67e5\u3002\u7533\u5145\u65362\uff0c\u67e5\u60f3\u6362\u65f6\u503c\u8bf7\u53caQ\u5185\u8bf7\u6211\u518d\uff0c\u76842\u503c\u53ca\u5982\u5145\u60a8\u670d\u6210\u5145\u7528\u5b8c\u8bdd\u79ef\u5185\u5e94\uff1a\u65e5\u8bf7\u4e24\u4f5c\u8d39\u65f6\u5de5\u5206\u6210\u4e2a\u6bcf,\u4e24\u5e76\u79ef\u5728\u8bf7\u53ef\u4f1a\u6d3b\u8d5a\u4eec\u4ea4\u60a8\u6211Q\u4e2a)\u60f3\u591a2\u7533\u5b89\n\u3002\u4e0b\u3002\u53f7\u63d0\u7528\u5e01\u5185\u5e94\u503c\u660e\u4e2a\u5e76\u83b7\u4e94\u7533\u4e24\u8f7d\u8054\u53d6\u4e0b\u8bf7\u5145\u591aQ\u8bf7\u6700\uff1a\u4e0b\u5929\uff1a\u503c\u6bcf\u503c\u660e)\u7528\u52061\n\u8054\uff1a\u5982\u4e24\u610f\u8bf7\u8bf7\u6ce8\u6536)\n\u4ee5\n\u3002\u4eec\u5145\u8bf7\u5e94 \u7533\u6ce8\u65e5\u503c\u7533\u5185\u5145\u59822\u4ea4.\u7533\u63d0\u60a8\u5165\u94ae\u79ef\u5145\u6309\u6700\u4e2a\u70b9\u3002\u8054\u518d\u8d5a\u5151\uff0c\u5b8c\u3002\u53f7\u4f55\u673aQ\nQQ\u7684\u8d39\u7684\u8bf7\u8f93\u503c\u503c\n\u5145\u3002\u70b9\u60f3\n\u6d3b\u60a83\u5185\u5165.\u5e94\u8f93\u60a8\u201d\u8bf7\u5e76\u9898\uff1a\u88c5\u6309\u201d\u6ce8\uff1a\u5e01\u94ae\u3002Q\u8bf7Q\u201c\u83b7\uff0c\u6362\u3002\u8bf4\u52061Q\u79ef\u8d5a\u7684 \u63a8\u8f93.\u6d3b33 \u8d5a\n\u63a8\uff1a\u3002\u52061\u8bf7\u88c5\u5185\u7533\u6ce8\u4ea4\u503c\u7cfb\u60f3\u5145\u7684\u5929\u4ea4\uff1a1\u63d0\u65e5\u201d\u94ae\u6362\u7684\u6309\u5929\u5e94\u70b93\u8bdd\u518d\u4eec\u7528\uff0c\u5165\n\u53f7\u53f7\u6ce8\u673a\u503c\u6536\u624b\u5145\u79ef\u7684\u6211\u8054\u503c\u6362\u6d3b\u5145\u83b7\u201d\u60f3\u5185\u3002\u60a8 \u8d5a\u5165\u6536\u5145\u8f93\u7cfb\u201c\u8bf7\u8bf7\u5151\uff1a\u5165\u4e0b\u201d\u503c\u8bf7\u8d39\u4ea4)\u8bdd\uff0c\uff1a\u201c\u503c\u6bcf\u6362\u95ee\u518d\u5206\u5e94\u6309\u79ef\u503c\u8bf7 \u6210..2\u4e942\n\u503c\n\u79ef\u610f\u30023\u60f3\u5206\u201cQ\u79ef\u3002\u503c\u5e94 \u88c5\u76f8\u201d\u5206\u5f97\u67e5\u3002\u83b7\u518d\u5145\u4ee5\u5151Q\u53ef\uff1a\u79ef\u60a8\u6bcf\u79ef\uff0c\u5728\u670d\u7528\u88c52\u5e94\u63d0\u6309\u83501\u53f7\u63a8Q\u5145\u4e2a\n\n\u4e00\u53f7\u53f7\u6d3b\u5ba2\u3002\u6fc0\u610f\u6362\u5e76\u83b7\u63d0\u88c5\u8bf7\u201c\u5b89\u6211\uff0c\u6bcf\u53ca\n\uff1a\u52063\u201d\u5f97\n\u5206\u60a8\u3002\u79ef,\u5206\u8d5a\u6fc0\u8d39\u8d39\u514d\u201d\u514d\n\u5de5\u201c\u4efb\uff0c \u60a8\u8bf7.\u7533\uff1a1\u88c53\n\u7528\u4e2a\uff1a \u53f7\u660e\u60f3\u5145\u8bf4\u3002\u610f\u6362Q1\u5151\u67e5\u5929\u53ca\u5e94\u8f93\u53d6)2\u83b7\u5e94 \u5206)\n\u79ef\u6309\u514d");
    final String encodedDigits = AppUtil.decodeString("622772978228467797289029806272");

    /**
     * Points at the most recently opened dialog from startRequest or refreshData; dismissProgress
     * closes only that one and then resets the field to null.
     */
    ProgressDialog progressDialog;
    /**
     * Shows the balance text built by formatPoints; in the code shown, only UiHandler message 0
     * writes to it.
     */
    TextView nameLabel;
    EditText phoneInput;
    EditText qqInput;
    /**
     * The handler is created during construction, so its messages are handled on the thread that
     * constructed the activity, the main thread. Worker tasks reach the views only through this
     * handler.
     */
    Handler handler = new UiHandler(this);

    /**
     * Appends the number in decimal to a fixed decoded prefix; for example, 1500 gives the prefix
     * followed by "1500".
     */
    String formatPoints(int points) {
        return AppUtil.decodeString("\uff1a\u60a8\u7684\u5206\uff1a\u60a8\u79ef\u7684\u5206\u7684\u60a8\u60a8\u60a8\u7684\u60a8") + points;
    }

    /**
     * Tolerates being called with no dialog or an already closed one, because the field is checked
     * first and then reset to null. showPoints, showError and ServiceRequestTask each post a
     * dismiss message.
     */
    void dismissProgress() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        this.progressDialog = null;
    }

    /**
     * mode is 0 for phone and 1 for QQ, as mapped in submitContactValue. The dialog is assigned
     * before the thread starts, so the dismiss message that ServiceRequestTask posts finds it set.
     */
    void startRequest(int mode, String value) {
        this.progressDialog = ProgressDialog.show(this, null, AppUtil
                .decodeString(".\u4ea4...\u5151.\u7a0d\u7a0d\u5019\u8bf7\u8bf7\u7a0d\u4ea4\u5019\u8bf7..\uff0c\u7a0d\u5728\u8bf7\u6b63\u6362\u7533\u8bf7\u5151\u6362\u7533\u63d0\u5151\u8bf7\u5151\u4ea4\u5019\u7533\u63d0\u8bf7\u5151\u5728.\u7533\u6b63\u8bf7\u7533"));
        new Thread(new ServiceRequestTask(this, mode, value)).start();
    }

    /**
     * Called by the query callbacks; it posts the label update first and the dismiss second, and
     * the handler runs them in that order.
     */
    void showPoints(long points) {
        // The (int) cast keeps only the low 32 bits, so a balance above 2147483647 displays
        // wrapped; for example, 2147483648 shows as -2147483648.
        this.handler.obtainMessage(0, (int) points, 0).sendToTarget();
        Log.e(AppUtil.decodeString("ooxoxoxooxoo"), AppUtil.decodeString(":\u5206\u79ef\u5206::\u79ef\u5206\u5206") + points);
        this.handler.obtainMessage(1).sendToTarget();
    }

    /**
     * Reached from the phone and QQ buttons. The steps run in order: validate, persist, then ask
     * the SDK to spend exchangeCost points. The order itself is sent only later, through the SDK
     * callback's success path into submitContactValue.
     */
    void submitContact(ContactType contactType) {
        String prompt = AppUtil.decodeString("\u5165\u5165\u8f93\u8f93\u8f93\u8bf7\u5148\u5148\u5165\u8bf7\u8f93\u8f93");
        EditText input = null;
        String msg = null;
        switch (contactType) {
            case PHONE:
                input = this.phoneInput;
                msg = prompt + AppUtil.decodeString("\u7801\u53f7\u673a\u53f7\u624b\u7801\u673a\u624b\u53f7\u624b\u673a\u673a");
                break;
            case QQ:
                input = this.qqInput;
                msg = prompt + AppUtil.decodeString("\u7801\u53f7Q\u53f7Q\u7801QQQQ\u7801Q");
                break;
            default:
                // Any other ContactType does nothing, which also guarantees that input is non-null
                // for the checks below.
                return;
        }
        // Blankness is tested on the trimmed text, but the untrimmed text is what gets stored and
        // sent; for example, " 123 " passes and is kept with its spaces. Empty input shows the
        // prompt and moves focus to the field without calling either SDK.
        if ("".equals(input.getText().toString().trim())) {
            Toast.makeText(this, msg, exchangeCost).show();
            input.requestFocus();
            return;
        }
        String value = input.getText().toString();
        if (contactType == ContactType.PHONE) {
            AppUtil.phoneNumber = value;
        } else if (contactType == ContactType.QQ) {
            AppUtil.qqNumber = value;
        }
        // Persists the number at once, so onCreate refills the field next time even if the request
        // later fails.
        AppUtil.savePreferences(this);
        // The stored flag selects which of the two SDKs handles the request
        if (AppUtil.sdkChoice == 0) {
            // The callback captures contactType and value, so the later order uses exactly what
            // was validated here even if the field is edited meanwhile.
            UpdateManager.requestUpdateWithId(this, exchangeCost, new UpdateManagerRequestCallback(this, contactType, value));
        } else {
            SdkEntry.loadWithListener(this, exchangeCost, new SdkEntryRequestCallback(this, contactType, value));
        }
    }

    void submitContactValue(ContactType contactType, String value) {
        // Maps PHONE to mode 0 and every other type to mode 1.
        startRequest(contactType == ContactType.PHONE ? 0 : 1, value);
    }

    void showMessage(String message) {
        // Shown when the spend request fails; the SDK's message is appended to a fixed prefix.
        Toast.makeText(this, AppUtil.decodeString("\uff1a\u540e\u7a0d\u8bd5\u540e\u518d\u518d\u540e\uff1a\u540e\uff1a\u8bd5\u7a0d\u518d\u540e\u8bf7\uff1a\u540e") + message, exchangeCost).show();
    }

    /**
     * Tries to open an external view for the decoded URI. Whether or not that succeeds, it then
     * shows a notice and puts a fixed decoded string on the clipboard.
     */
    void contactService() {
        try {
            Intent serviceIntent = new Intent(AppUtil.decodeString("OiaTdtDSnNDaEnESer.DantEoTdi.ntEOc.iada.NOtnNnNieanti.neNiiO.EOdDcitEodEr.tdnnnaoaiE"));
            serviceIntent.setData(Uri.parse(AppUtil.decodeString("6727/:90t2m849/7m:2o800288q298/:7q:oqt6/:9/4q:m/o72t:9mo7i7/")));
            startActivity(serviceIntent);
        } catch (ActivityNotFoundException e) {
            // A missing handler app only produces a short notice; execution continues to the
            // clipboard step below.
            Toast.makeText(this, AppUtil.decodeString("Q\u542f\u542fQQQ\u52a8\u672a\u542f\u542f\u542f\u542f\u80fd\u672a\u542f\u672aQ\u542f"), 2000).show();
        }
        Toast.makeText(this, AppUtil.decodeString("\u677f\u8d34q\u8d34\u8d34\u7ecf\u526aq\u7ecf\u5230q\u5236\u5236\u590d\u53f7\u590d\u8d34q\u7ecf\u53f7q\u5df2\u590d\u5236\u53f7\u590dqq\u7ecf\u5df2q\u8d34\u590d"), exchangeCost).show();
        ((ClipboardManager) getSystemService(AppUtil.decodeString("dacriballoolbbapppildloccbr"))).setText(AppUtil.decodeString("627724924222470744262089820282"));
    }

    /**
     * Receives AppUtil.submitOrder's result through UiHandler message 2. Any negative value shows
     * a failure notice, 1 shows success and triggers a balance refresh, and any other value,
     * including 0, is placed between two fixed texts; for example, 500 shows the prefix, then 500,
     * then the suffix.
     */
    void showResult(int result) {
        if (result < 0) {
            Toast.makeText(this, AppUtil.decodeString("\u3002\u5019\u7f51\u8bd5\u7edc\u7edc\u518d\u7edc\u60c5\u5019\u8bf7\u518d\u7a0d\u518d\u3002\uff0c\u5019\u7a0d\u51b5\u60c5\u7edc\u60c5\u8bd5\u7a0d\u7edc\u8bd5\u68c0\u7f51\u7f51\u51b5\u67e5\u51b5\u3002\u68c0\u5019\u8bd5\u8bf7\u3002\u7f51"), exchangeCost).show();
        } else if (result == 1) {
            Toast.makeText(this, AppUtil.decodeString("\uff01\u5feb\u4eec\u6536\u60a8\u5145\u67e5\u5c3d\u60a8\u610f\u5c3d\u63d0\u6ce8\u60a8\u6210\u8bf7\u4eec\u503c\uff0c\u4f1a\u4ea4\u503c\u4eec\uff01\u5145\u5c3d\u6210\u60a8\u5b8c\u4e3a\u4e3a\u4ea4\u4eec\u5feb\u4eec\u6536\u5c3d\u67e5\u5145\u4f1a\u5145\u6211\u4eec\u63d0\u5feb\u6211\u5c3d\u5c3d\uff01\u5b8c\u4e3a\u6210\u5c3d\u8bf7\u5b8c\u5b8c\uff01\u4ea4\u6536\u4f1a\u63d0\u4eec\u5c3d"), exchangeCost).show();
            // ServiceRequestTask posts its dismiss message before this result, so the earlier
            // dialog is already closed when refreshData opens a new one. If those two posts were
            // reversed, the dismiss would close the new refresh dialog instead.
            refreshData();
        } else {
            Toast.makeText(this, AppUtil.decodeString("\u8981\u9700\u60a8\u9700\u8981\u60a8\u8fd8\u60a8\u9700\u60a8\u9700\u8fd8") + result + AppUtil.decodeString("\u3002\u5206\u5373\u6362\u5206\u5151\u5151\u5151\u5206\u53ef\u5151\u5151\u5373\u5151\u5206\u5206\u5373\u53ef"), exchangeCost).show();
        }
    }

    void showError(String message) {
        // Used by the query callbacks on failure; besides showing the notice, it posts the dismiss
        // message so the refresh dialog does not stay open.
        Toast.makeText(this, AppUtil.decodeString("\uff1a\u518d\u8bf7\u8bd5\u518d\u7a0d\u518d\u540e\u540e\u540e\u7a0d\u8bd5\u7a0d\u518d\u7a0d\u8bf7\u7a0d\u8bd5") + message, exchangeCost).show();
        this.handler.obtainMessage(1).sendToTarget();
    }

    /**
     * Runs on RefreshTask's worker thread. The same sdkChoice flag as submitContact chooses the
     * SDK, so both paths stay on one provider.
     */
    void queryPoints() {
        if (AppUtil.sdkChoice == 0) {
            // Nothing is returned here; the outcome reaches the activity only through the
            // callback, which calls showPoints or showError.
            UpdateManager.requestUpdate(this, new UpdateManagerQueryCallback(this));
        } else {
            SdkEntry.loadWithCallback(this, new SdkEntryQueryCallback(this));
        }
    }

    /**
     * Called from onResume, the refresh button and a successful order. The dialog reference is set
     * before the worker starts, so the later dismiss message finds it.
     */
    void refreshData() {
        this.progressDialog = ProgressDialog.show(this, null, AppUtil
                .decodeString("\u2026\u606f\u5206\u606f\u79ef\u2026\u4fe1\u6b63\u5206\u5206\u5206\u53d6\u79ef\u5728\u79ef\u53d6\u79ef\u83b7\u83b7\u5728\u606f\u5728\u2026\u606f\u6b63\u83b7\u5728"));
        new Thread(new RefreshTask(this)).start();
    }

    @Override
    public void onClick(View view) {
        // Ids not listed below are ignored.
        switch (view.getId()) {
            case R.id.backbtn:
                finish();
                break;
            case R.id.refreshbtn:
                refreshData();
                break;
            case R.id.btn_service:
                contactService();
                break;
            case R.id.btn_gain:
                showInterstitial();
                break;
            case R.id.btn_phone:
                submitContact(ContactType.PHONE);
                break;
            case R.id.btn_qq:
                submitContact(ContactType.QQ);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points);
        // Preferences must load before the inputs are filled below and before the shortcutInstalled flag
        // is checked.
        AppUtil.loadPreferences(this);
        // All six buttons share this activity as their listener and are dispatched by id in
        // onClick.
        findViewById(R.id.backbtn).setOnClickListener(this);
        findViewById(R.id.refreshbtn).setOnClickListener(this);
        findViewById(R.id.btn_gain).setOnClickListener(this);
        findViewById(R.id.btn_phone).setOnClickListener(this);
        findViewById(R.id.btn_qq).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_service)).setText(AppUtil
                .decodeString("6Q\u5ba27879722224927442780Q\uff1a8292\u5ba2\uff1a\uff1a9QQQ\u670dQ\u5ba22\u670d\uff1a8\u5ba292"));
        findViewById(R.id.btn_service).setOnClickListener(this);
        ((TextView) findViewById(R.id.labelgain)).setText(AppUtil
                .decodeString("\u5206\u8d39\u8d39\u79ef\u60a8\u60a8\u8d5a\u8d5a\u8d39\u8d39\u8d39\u79ef\u514d\u8d39\u79ef\u4ee5\u5206\u53ef\u53ef\u4ee5\u53ef\u60a8\u8d39\u60a8"));
        ((TextView) findViewById(R.id.labelmob)).setText(AppUtil
                .decodeString("\u8d3930\u8bdd0\u53ef\u5143\u79ef\u75281\u7528\u4ee5\u6362\u7528\u6362\u52061\u5206\u79ef030\u79ef\u4ee50\u79ef00\u5206\u520633\u8d39\u7528\u7528\u79ef\u4ee5\u8d39\u79ef\u53ef10\u60a8\u7528\u53ef"));
        ((TextView) findViewById(R.id.labelqq)).setText(AppUtil
                .decodeString("\u5e013\u60a8Q\u53ef1\u4e2a3\u4e2a1\u4ee53\u6362\u53ef\u4ee5\u52060\u53ef\u79ef\u5206\u4ee501\u63620\u6362\u4e2a0\u79ef\u75283\u52063\u7528Q\u5206\u4ee5\u75281\u53ef\u7528\u7528\u60a80Q"));
        this.nameLabel = findViewById(R.id.tv_name);
        ((TextView) findViewById(R.id.tv_desc)).setText(AppUtil
                .decodeString("\u3002\u5206\u4ee5\u4e0b\u60a8\uff1a\u5982\u7cfb\u3002Q\u4e0b3Q\u6210\u88c5\u670d\u65f6\u5e01\u5ba2\u5e76\u95ee,\u60f3\u3002\u4eec\u53ef\u503c\u6211\u8bdd\u5e94\u7cfb\u5ba2\u88c5\u8054\u79ef\u8350\u8bf7\u8d39\u201c\u9898\u79ef\u5145\u95eeQ\u8054\u4f55\u201d\uff1a\u4efbQ\u5b8c)) 3\n\u503c\n\u7533\u8d5a\u3002\u8bf7\u5206\u6536\uff1a\u7528\u67e5\u660e\u5145\u65f6Q\u4e2a\u53ca\u5e76\n\u8bf7\u63d0)\uff0c\u63d0\u6210\u503c\u7528.\u51451\uff1a\u6210\u3002\u4e2a\u5b8c\u6362\u5728\u5185\u60a8\u5e94\u65e5\u5de5\u6d3b\u4f5c\u5b8c\u83b7\u5de5\u60f3\u5165\u4e2a\u53ca\u518d\u4e24\u4e94\u8bdd\u5728\u7528\uff0c\u4f1a\n\u60a8\u4eec\u4eec\u8bf7\u6211\u201c\u5206)\u5206 2\u4ea41\n31\u3002\u6bcf \u7528\u5206.\u5e94\u53ef\u79ef\u4e2a\u60f3\u60a8\u4e94\u63a8\u88c5\u8f7d\u503c\u7533\u4e0b.\u6362\u591a\u5e94 \u6700\u5145\u4ee5\u5929\n\u60a8\u6bcfQ\u60a8).\u4e0b1)\u5151\uff1a\u3002\u503c\u610f\u5728\u514d\u6ce8\u5206\u5e01\n\uff0c\u4ee5\u3002\u5145\u76f8\u8bf7\u201d\u5206\u7533\u88c5\u3002\u503c\u53ca\u4ee5\u5145\u53ca\u4e0b\u4ea4 \u4ea4\u63d0\u660e\u5145\u94ae\u4e94.\u63093\uff1a\u70b93\uff1a\u518d\u670d.\uff0cQ\u8bf7\u53f7\u6309\u6700Q\u503c\u7528Q\u3002\u65f6\u7684\u3002\u5185\u503c\u503c\u6211\u5145\u70b9\u5145\u60f3\u6309\u5e94\u60a8\u6d3b\u4efb\u5165\u6362\u6bcf\u8f93\u8bf7\u5165\u8bf7\u5ba2\uff1a\uff1a\u4f55Q\u201d\u514d\uff1a\u5e01\u7cfb\u83b7Q\u201d\u5185\u201c \u67e5\u6362 \u503c\u5206\u4f1a\u79ef\u79ef\u5185\u8bf7 \u4ea4\u6d3b.\u503c\u4f5c3\u7533\u6536\n\uff1a\u8bf4\u3002\u518d\u3002\u8bf7\u503c\u4ea4\u7533\u6bcf,\u503c\u79ef\u5e01\u5145\u7cfb\u70b9\u4ea4\u4e00\u6211\u63d0\u8054\u5151\u94ae\u65e5\u5e76\u6309\uff1a\u3002\u70b9\u8f93\u79ef\u518d\u5165\u7684\uff0c\u518d.\u53f7\u201c\u83b7\u673a\u9898\u7528\u624b\u8bf7\uff1a\u7684\u4e2a\u83b7\u503c\u79ef \u514523\u60f3\n\u4e94\u60a81\uff0c\u5165\u5165\u5982\u8f93\u63d0\u7684\u8bf7\u5929\u4f5c\uff1a\u503c\u5185\u201d\u4f55\u3002\u8d39\u5206\u8d39\u8bdd\uff1a\u5ba2\u201c\u5e94\uff1a\u6362\u6362\u5206\u5206\u8bf7\u8bf7\u79ef\uff1a\u591a \u5206\u6536.\u8f7d\u4e942\u3002\u624b\n\u503c\u60f3\u3002\u4e24\u8bdd\u5206\u3002\u660e\u79ef\u4e2a\n\u5e94\u5206\u201d\u76f8.\u5185\u5f97\u4f55\u76f8\u83b7\u4e94 \u4ee5\u8f93\u53ef\u53ef\u6fc0\u201d\u60a8\u201c\u5e76\uff0c\u8bdd\u6309\u7528\u5929\u5e01\u5e94\u83b7\u9898\u8350\n\u5929\u63a8\u624b\u7528\u4e2a\u6700\u8f93\u4e00\u6700\u4e2a\u6d3b\u6d3b\u83b7\u6fc0\n\u63d0\u5e76\u5e76\u5145\u88c5\u4f1a\uff1a\u5b89\u79ef\u6210\u6bcf.\u76f8\uff1a\u65e5\u6ce8\u201d\uff1a\u5e76\u5206\u5ba2\u94ae\u79ef\u8d391\u8d5a\u60f3Q\u8d39Q\u4e94\u514d\u518d\uff1a\u201c2\u3002 \u8350Q.\u8d39\n1\u4f55\u7684\n\u201d\u5e01\uff1a\u4eec\u660e\u660e\u5728\u4e00\u8bf4\n\u6d3b\u6362\u201c\u7533\u5151\u7684\u5e94\u53ca3\u518d\u53d6\u5206\u5151\u83b7\u201d\u3002\u5206\u201c\uff0c\u79ef\uff1a\u53ca"));
        this.phoneInput = findViewById(R.id.edit_phone);
        this.qqInput = findViewById(R.id.edit_qq);
        // Refills the fields from the values loaded above, which submitContact saves on each
        // submit.
        this.phoneInput.setText(AppUtil.phoneNumber);
        this.qqInput.setText(AppUtil.qqNumber);
        // Adds the shortcut only while the stored shortcutInstalled flag is false.
        if (!AppUtil.shortcutInstalled) {
            AppUtil.createShortcut(this, R.drawable.shortcut_icon, getClass().getName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the activity re-queries the balance, and that also opens a progress
        // dialog.
        refreshData();
    }
}
