/*
 * A DialogFragment that builds an AlertDialog from values set beforehand through setters, most of
 * them chainable: message, title, button labels with callbacks, and an optional custom view. The
 * real button listeners are attached once the dialog is shown. A button with a callback runs only
 * that callback, and a button without one dismisses the dialog. isDismiss tracks whether the
 * fragment is showing, so dismiss only calls through while it is shown. A static helper also opens
 * a plain progress dialog.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class DialogMaker extends DialogFragment {

    private String message;
    private String positiveMsg;
    private String negativeMsg;
    private Runnable callback_positive = null;
    private Runnable callback_negative = null;
    private View childView = null;
    private String title;
    private String[] list = null;
    private DialogInterface.OnClickListener adapterListener = null;
    /**
     * Starts true, becomes false in onResume and true again in onDismiss. dismiss only calls
     * through while it is false, so a dialog that never resumed or was already dismissed is not
     * dismissed again.
     */
    private boolean isDismiss = true;

    /**
     * Message with two buttons
     */
    public DialogMaker setValue(String message, String positiveMsg, String negativeMsg, Runnable callback_positive, Runnable callback_negative){
        this.message = message;
        this.positiveMsg = positiveMsg;
        this.negativeMsg = negativeMsg;
        this.callback_positive = callback_positive;
        this.callback_negative = callback_negative;
        return this;
    }

    /**
     * Custom Child State
     */
    public void setValue(String message, String positiveMsg, String negativeMsg, Runnable callback_positive, Runnable callback_negative, View childView){
        this.message = message;
        this.positiveMsg = positiveMsg;
        this.negativeMsg = negativeMsg;
        this.callback_positive = callback_positive;
        this.callback_negative = callback_negative;
        this.childView = childView;
    }

    /**
     * Custom Child State
     */
    public DialogMaker setValue(View childView){
        this.childView = childView;
        return this;
    }

    /**
     * Confirm State
     */
    public DialogMaker setButtons(String whenAccept, Runnable onAccept, String whenReject, Runnable onReject){
        this.positiveMsg = whenAccept;
        this.negativeMsg = whenReject;
        this.callback_positive = onAccept;
        this.callback_negative = onReject;
        return this;
    }

    /**
     * Confirm State
     */
    public DialogMaker setButton(String btnName, Runnable onClick){
        // Sets only the positive button and leaves the negative label and callback as they were.
        this.positiveMsg = btnName;
        this.callback_positive = onClick;
        return this;
    }

    public DialogMaker setMessage(String message){
        this.message = message;
        return this;
    }

    public DialogMaker setTitle(String title){
        this.title = title;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The no-op listeners given to the builder are replaced in the show listener below.
        builder.setMessage(message)
                .setPositiveButton(positiveMsg, (dialog, which) -> {})
                .setNegativeButton(negativeMsg, (dialog, which) -> {});
        if(title != null) builder.setTitle(title);
        if(childView != null) {
            if(childView.getParent() != null) ((ViewGroup) childView.getParent()).removeView(childView); //Cannot add child views on other view
            builder.setView(childView);
        }
        if(list != null) builder.setItems(list, adapterListener);

        AlertDialog dialog = builder.create();

        // The buttons can be reached only once the dialog is shown, so their listeners are
        // replaced here. When a callback is set, the dialog stays open after it runs, and closing
        // it is left to the callback.
        dialog.setOnShowListener(dialogInterface -> {

            Button btn_positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            btn_positive.setOnClickListener(view -> {
                if (callback_positive != null) {
                    callback_positive.run();
                } else {
                    dialog.dismiss();
                }
            });

            Button btn_negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            btn_negative.setOnClickListener(view -> {
                if (callback_negative != null){
                    callback_negative.run();
                } else {
                    dialog.dismiss();
                }
            });
        });
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isDismiss = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isDismiss = false;
    }

    @Override
    public void dismiss() {
        // Skipped while isDismiss is true, for example before the fragment reaches onResume.
        if(!isDismiss) super.dismiss();
    }

    /**
     * Loading; the caller dismisses the returned dialog
     */
    public static ProgressDialog showProgressDialog(Context context, String title, String text){
        // Passing true for indeterminate shows a spinner instead of a progress bar.
        return ProgressDialog.show(context, title, text, true);
    }
}
