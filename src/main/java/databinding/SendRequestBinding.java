/*
 * Keeps the send-request form's views, found once, in final fields so callers reach each view
 * directly instead of looking it up again; getRoot hands back the LinearLayout that holds them
 * all.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of the send-request form: message field, counter, attachments list and its buttons.
 */
public final class SendRequestBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton btCancel;
    public final MaterialButton btVoice;
    public final TextInputEditText editTextMsg;
    public final RecyclerView recycler;
    public final TextView tvCounter;

    /**
     * Stores each view exactly as given, with no null checks.
     */
    public SendRequestBinding(LinearLayout root, MaterialButton btCancel, MaterialButton btVoice, TextInputEditText editTextMsg, RecyclerView recycler, TextView tvCounter) {
        this.root = root;
        this.btCancel = btCancel;
        this.btVoice = btVoice;
        this.editTextMsg = editTextMsg;
        this.recycler = recycler;
        this.tvCounter = tvCounter;
    }

    @Override
    public View getRoot() {
        // Returns the same object as the root field.
        return root;
    }
}
