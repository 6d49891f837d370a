/*
 * Asks for a name in a single-field dialog, passes the text to an InputDialog.InputListener when
 * OK is tapped, then dismisses. onCreateView finds the field and wires OK, and onViewCreated sets
 * the window to wrap its content with the screen behind half-dimmed. There is no cancel button and
 * outside touches are ignored, so the back key is the only way to close without reporting a name.
 */
package app.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.ixrivio.kitchen.R;

public class WeighNameDialog extends DialogFragment {
    /**
     * Shares InputDialog's callback type, so one handler can serve both dialogs.
     */
    private InputDialog.InputListener listener;
    private EditText nameInput;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.weigh_name_dialog,container,false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupDialog();
    }

    private void initViews(View view){
        nameInput = view.findViewById(R.id.et_content);
        view.findViewById(R.id.bt_ok).setOnClickListener(this::onConfirmClick);
    }
    private void setupDialog(){
        Dialog dialog = getDialog();
        if (dialog == null){
            return;
        }
        Window window = dialog.getWindow();
        if (window == null){
            return;
        }

        window.getAttributes().alpha = 1f;
        window.getAttributes().dimAmount = 0.5f;
        window.getAttributes().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Outside touches no longer close the dialog; only OK or the back key does.
        dialog.setCanceledOnTouchOutside(false);

    }

    private void onConfirmClick(View view){
        // Text is read at tap time; an empty field passes an empty string.
        listener.onInput(nameInput.getText().toString());
        dismiss();
    }

    public void setListener(InputDialog.InputListener listener) {
        this.listener = listener;
    }
}
