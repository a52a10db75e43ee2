// Stand-in for the sign-in service's +1 button, which is not served: a Button showing "+1"; once
// initialised, a click starts a view of the URL for a result with the given request code.
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.Button;

public class PlusOneButton extends Button {
    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("+1");
    }

    public void initialize(String url, int activityRequestCode) {
        setOnClickListener(v -> ((Activity) getContext())
                .startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), activityRequestCode));
    }
}
