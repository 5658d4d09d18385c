package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

// Stands in for Compose's Composer: lays the composed elements out top to bottom as Android
// views, keeping a view where the same kind of element comes again.
public final class Composer {
    private static final Set<Composer> LIVE = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    private final LinearLayout column;
    private final TwoArgFunction content;
    private int next;

    public Composer(LinearLayout column, TwoArgFunction content) {
        this.column = column;
        this.content = content;
        column.setTag(this);
        LIVE.add(this);
    }

    /** Recomposes every screen on the main thread. */
    public static void recomposeAll() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Composer composer : new ArrayList<>(LIVE)) {
                composer.compose();
            }
        });
    }

    public void compose() {
        next = 0;
        content.accept(this, 0);
        column.removeViews(next, column.getChildCount() - next);
    }

    public void text(String text) {
        ((TextView) element(TextView.class)).setText(text);
    }

    public void button(String label, SimpleTask onClick) {
        Button button = (Button) element(Button.class);
        button.setText(label);
        button.setOnClickListener(view -> onClick.run());
    }

    /** A text field that shows and edits state's text. */
    public void textField(String label, MutableState state) {
        EditText field = (EditText) element(EditText.class);
        if (field.getTag() == null) {
            field.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence text, int start, int before, int count) {
                }

                public void afterTextChanged(Editable text) {
                    ((MutableState) field.getTag()).setValue(text.toString());
                }
            });
        }
        field.setTag(state);
        field.setHint(label);
        if (!field.getText().toString().equals(state.getValue())) {
            field.setText((String) state.getValue());
        }
    }

    private View element(Class<? extends View> type) {
        View view = next < column.getChildCount() ? column.getChildAt(next) : null;
        // Reuse goes by position and view class alone, whereas Compose matches composition groups
        // by their keys.
        if (view == null || view.getClass() != type) {
            view = type == Button.class ? new Button(column.getContext())
                    : type == EditText.class ? new EditText(column.getContext()) : new TextView(column.getContext());
            column.addView(view, next);
        }
        next++;
        return view;
    }
}
