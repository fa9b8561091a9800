// Shared part of the two offer-wall SDK stand-ins (ad services, not rebuilt here): a points
// balance kept in SharedPreferences under the SDK's own name, 0 at first, as nothing can be earned
// here, and an offer wall that has no offers.
package offerwall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

public class PointsWallet {
    private final String name;

    public PointsWallet(String name) {
        this.name = name;
    }

    private SharedPreferences store(Context context) {
        return context.getSharedPreferences(name + ".points", Context.MODE_PRIVATE);
    }

    public long balance(Context context) {
        return store(context).getLong("balance", 0);
    }

    public void add(Context context, long points) {
        store(context).edit().putLong("balance", balance(context) + points).commit();
    }

    /** Takes the amount off the balance when the balance holds it. */
    public boolean spend(Context context, long amount) {
        long balance = balance(context);
        if (balance < amount) {
            return false;
        }
        store(context).edit().putLong("balance", balance - amount).commit();
        return true;
    }

    public String shortfall(Context context) {
        return "not enough points, balance " + balance(context);
    }

    public void showOfferWall(Context context) {
        new AlertDialog.Builder(context).setTitle(name).setMessage("No offers right now.")
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
