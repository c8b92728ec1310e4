/*
 * Forwards each click to the static handleClick of the PayLaterVerifyInputFragment it was built
 * with, whichever view was clicked.
 */
package o;

import android.view.View;

import com.alralin.ui.paylater.PayLaterVerifyInputFragment;

public final class FragmentClickListener implements View.OnClickListener {

    public final PayLaterVerifyInputFragment fragment;

    public FragmentClickListener(PayLaterVerifyInputFragment payLaterVerifyInputFragment) {
        this.fragment = payLaterVerifyInputFragment;
    }

    @Override
    public final void onClick(View view) {
        PayLaterVerifyInputFragment.handleClick(this.fragment);
    }
}
