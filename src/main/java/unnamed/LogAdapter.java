package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.matrix.pro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The logger dialog's rows: one log line each (HTML markup shown as styled text), in the text
 * color colorIndex. A tap hands the row's plain text to onLineClick.
 */
public final class LogAdapter extends RecyclerView.Adapter<LogAdapter.Row> {
    public final EventHandler onLineClick;
    public final ItemRangeNotifier observable = new ItemRangeNotifier(this);
    public List items = new ArrayList();
    public int colorIndex;

    public LogAdapter(EventHandler onLineClick) {
        this.onLineClick = onLineClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_log, parent, false);
        Row row = new Row(text);
        text.setOnClickListener(v -> onLineClick.invoke(text.getText().toString()));
        return row;
    }

    @Override
    public void onBindViewHolder(Row row, int position, List<Object> payloads) {
        // The only payload is "color": it recolors the row and leaves its text.
        if (!payloads.isEmpty()) {
            row.text.setTextColor(colorIndex);
        } else {
            onBindViewHolder(row, position);
        }
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        row.text.setText(Html.fromHtml(String.valueOf(items.get(position)), Html.FROM_HTML_MODE_LEGACY));
        row.text.setTextColor(colorIndex);
    }

    /** One log row. */
    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView text;

        public Row(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
