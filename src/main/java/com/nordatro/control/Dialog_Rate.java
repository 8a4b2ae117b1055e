/*
 * Builds a dialog with no title and three buttons, and passes each click to a ProcessRateDialog
 * callback from the caller. The rate and later buttons run their callback and then close the
 * dialog, while exit only runs its callback.
 */
package com.nordatro.control;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.melriza.photoart.R;

public class Dialog_Rate extends Dialog implements android.view.View.OnClickListener {
    ProcessRateDialog mProcessRateDialog;

    Button mBTExit;
    Button mBtRate;
    Button mBtLate;

    public Dialog_Rate(Context context, ProcessRateDialog process) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate);

        mProcessRateDialog = process;

        mBTExit = (Button) findViewById(R.id.dialog_rate_exit);
        mBtRate = (Button) findViewById(R.id.dialog_rate_rate);
        mBtLate = (Button) findViewById(R.id.dialog_rate_late);


        mBtRate.setOnClickListener(this);
        mBtLate.setOnClickListener(this);
        mBTExit.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // The dialog is the one listener for all three buttons, so it tells them apart by
        // comparing the clicked view with the stored fields.
        if (v == mBTExit) {
            mProcessRateDialog.ExitApp();
        } else if (v == mBtRate) {
            mProcessRateDialog.Rate();
            dismiss();
        } else if (v == mBtLate) {
            mProcessRateDialog.Late();
            dismiss();
        }

    }

    /**
     * Callers subclass this to decide what exit, rate and later do. The dialog holds one instance
     * and calls one of its methods for each recognised click.
     */
    public static abstract class ProcessRateDialog {

        public abstract void ExitApp();

        public abstract void Rate();

        public abstract void Late();
    }

}
