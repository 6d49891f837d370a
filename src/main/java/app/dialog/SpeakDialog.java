/*
 * Shows a volume indicator dialog whose icon level and label are updated through setVolume, with
 * the title from the show() tag. onCreateView finds the views by framework ids. onActivityCreated
 * then sizes the window and routes a cancel, such as the back key, to the listener's onViewClick.
 * setVolume writes straight to those views, so it works only after onCreateView has run.
 */
package app.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivio.kitchen.R;

public class SpeakDialog extends DialogFragment {
    private ImageView volumeIcon;
    private TextView volumeText;
    private TextView titleView;
    private ViewClickListener listener;

    public interface ViewClickListener {
        void onViewClick();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.getAttributes().alpha = 1f;
        window.getAttributes().dimAmount = 0.5f;
        window.getAttributes().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCanceledOnTouchOutside(false);

        // Only cancellation, not a plain dismiss, reaches handleCancel; with outside touches
        // disabled above, this is mainly the back key.
        dialog.setOnCancelListener(this::handleCancel);

        titleView.setText(getTag());
    }

    private void handleCancel(DialogInterface dialogInterface) {
        listener.onViewClick();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_speak, container, false);
        // Framework ids are used, so the layout must give these views android:id/progress, text1
        // and title.
        volumeIcon = view.findViewById(android.R.id.progress);
        volumeText = view.findViewById(android.R.id.text1);
        titleView = view.findViewById(android.R.id.title);
        return view;
    }

    public void setVolume(String volume) {
        // Level rises 70 per volume step from 3000: "0" gives 3000, "10" gives 3700 and "100"
        // gives 10000, the top of a drawable's level range. A non-numeric string throws
        // NumberFormatException.
        volumeIcon.getDrawable().setLevel(Integer.parseInt(volume) * 70 + 3000);
        volumeText.setText("音量:" + volume);
    }

    public void setListener(ViewClickListener listener) {
        this.listener = listener;
    }
}
