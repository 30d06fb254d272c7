/*
 * Lists ModelGeneral names as a single-choice set of radio buttons. The adapter keeps the chosen
 * row in lastCheckedPosition. A click stores that row and passes its position, shown text and item
 * id to AdapterCallback. It then redraws every row so only that row stays checked.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.model.ModelGeneral;

import java.util.List;

public class AdapterCompetitor extends RecyclerView.Adapter<AdapterCompetitor.ViewHolder> {
    Context context;
    List<ModelGeneral> list;
    /**
     * -1 matches no row, so every button starts unchecked until one is clicked.
     */
    private int lastCheckedPosition = -1;

    private AdapterCallback mAdapterCallback;

    public AdapterCompetitor(Context context, AdapterCallback adapterCallback, List<ModelGeneral> list) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = adapterCallback;
    }

    @Override
    public AdapterCompetitor.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterCompetitor.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AdapterCompetitor.ViewHolder holder, final int position) {
        holder.nama.setText(capitalize(list.get(position).getName().toLowerCase()));
        // Checked state is set on every bind because holders are recycled; without it a reused
        // button would keep an old row's check.
        holder.nama.setChecked(position == lastCheckedPosition);
    }

    private String capitalize(final String line) {
        // The name arrives lowercased and gets its first letter uppercased, e.g. "GREEN TEA"
        // becomes "Green tea". It must be non-empty, since charAt(0) is read.
        return Character.toUpperCase(line.charAt(0)) + line.substring(1);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name) RadioButton nama;

        Unbinder unbinder = ButterKnife.bind(this, itemView);

        public ViewHolder(final ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_competitor, parent, false));
            nama.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lastCheckedPosition = getAdapterPosition();
                    mAdapterCallback.onMethodCallback(getAdapterPosition(), nama.getText().toString(), list.get(getAdapterPosition()).getId());
                    // The whole list is refreshed because the previously checked row, wherever it
                    // is, must also be redrawn unchecked.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface AdapterCallback {
        void onMethodCallback(int posisi, String nama, int system);
    }
}
