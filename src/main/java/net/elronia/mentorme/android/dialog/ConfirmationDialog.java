/*
 * Shows a message with up to two labelled buttons and a close button, and reports which one was
 * pressed to a Listener together with an optional data object. Callers fill it through newInstance
 * or the chaining setters, then show it. When the view is ready, init turns the fields into view
 * state and hides any button whose label is empty. Each click dismisses the dialog first and then
 * calls the listener, if one is set.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.vendor.android.base.BaseDialog;
import net.elronia.mentorme.vendor.android.java.StringFormatter;

public class ConfirmationDialog extends BaseDialog implements View.OnClickListener {

    public static final String TAG = ConfirmationDialog.class.getName();

    /**
     * Value passed back unchanged to every Listener call; null unless setData was called.
     */
    private Object data;
    private Listener listener;
    /**
     * Package-visible so the Icepick state class can save and restore these three strings.
     */
    String message;
    String positiveButton;
    String negativeButton;

    @BindView(R.id.messageTXT) TextView messageTXT;
    @BindView(R.id.okBTN) TextView okBTN;
    @BindView(R.id.cancelBTN) TextView cancelBTN;
    @BindView(R.id.closeBTN) View closeBTN;

    public static ConfirmationDialog newInstance(String message,
                                                 String positiveButton,
                                                 String negativeButton,
                                                 Listener listener) {
        ConfirmationDialog dialog = new ConfirmationDialog();
        dialog.message = message;
        dialog.positiveButton = positiveButton;
        dialog.negativeButton = negativeButton;
        dialog.listener = listener;
        return dialog;
    }

    public static ConfirmationDialog newInstance() {
        return new ConfirmationDialog();
    }

    /**
     * No button labels are set, so both action buttons are hidden, leaving only the close button
     * when the dialog is cancelable.
     */
    public static void showSimpleMessage(FragmentManager fragmentManager, String message) {
        newInstance().setMessage(message)
                .show(fragmentManager, TAG);
    }

    public static void showSimpleMessage(FragmentManager fragmentManager,
                                         String message,
                                         Listener listener) {
        newInstance().setMessage(message)
                .setListener(listener)
                .show(fragmentManager, TAG);
    }

    @Override
    public void onViewReady() {
        init();
    }

    private void init() {
        closeBTN.setOnClickListener(this);

        // An empty message shows the app name instead.
        if (StringFormatter.isEmpty(message)) {
            messageTXT.setText(getString(R.string.app_name));
        }
        else {
            messageTXT.setText(message);
        }

        // init positive button
        if (StringFormatter.isEmpty(positiveButton)) {
            okBTN.setVisibility(View.GONE);
        }
        else {
            okBTN.setVisibility(View.VISIBLE);
            okBTN.setText(positiveButton);
            okBTN.setOnClickListener(this);
        }

        // init negative button
        if (StringFormatter.isEmpty(negativeButton)) {
            cancelBTN.setVisibility(View.GONE);
        }
        else {
            cancelBTN.setVisibility(View.VISIBLE);
            cancelBTN.setText(negativeButton);
            cancelBTN.setOnClickListener(this);
        }

        // display or hide exit button only
        closeBTN.setVisibility(isCancelable() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogMatchParent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeBTN:
                // Every branch dismisses before notifying; with no listener a click only
                // dismisses.
                dismiss();
                if (listener != null) {
                    listener.onClose(data);
                }
                break;
            case R.id.okBTN:
                dismiss();
                if (listener != null) {
                    listener.onOkClicked(data);
                }
                break;
            case R.id.cancelBTN:
                dismiss();
                if (listener != null) {
                    listener.onCancelClicked(data);
                }
                break;
        }
    }

    /**
     * Setters return this for chaining. They only change fields, which init reads when the view is
     * ready, so call them before show.
     */
    public ConfirmationDialog setData(Object data) {
        this.data = data;
        return this;
    }

    public Object getData() {
        return data;
    }

    public ConfirmationDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmationDialog setPositiveButton(String positiveButton) {
        this.positiveButton = positiveButton;
        return this;
    }

    public ConfirmationDialog setNegativeButton(String negativeButton) {
        this.negativeButton = negativeButton;
        return this;
    }

    public ConfirmationDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public ConfirmationDialog setCancelableDialog(boolean isCancelable) {
        // Sets the dialog's cancelable flag, which init also reads to decide whether the close
        // button is shown.
        this.setCancelable(isCancelable);
        return this;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_confirmation;
    }

    /**
     * Exactly one of these is called per click, matching the button pressed, and each receives the
     * data object.
     */
    public interface Listener {
        void onOkClicked(Object data);
        void onCancelClicked(Object data);
        void onClose(Object data);
    }

}
