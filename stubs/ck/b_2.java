// Stand-in for the iPayNow billing SDK's loading dialog: a ProgressDialog.
package ck;

import android.app.ProgressDialog;
import android.content.Context;

public class b_2 extends ProgressDialog {
    public b_2(Context context) {
        super(context);
    }

    public void a(String message) {
        setMessage(message);
    }

    public void d() {
        show();
    }

    public void b() {
        dismiss();
    }
}
