/*
 * Shows selectable meal packages from a list of SetMealResp, highlighting one row. A tap stores
 * that row's adapter position and rebinds every row, so exactly the chosen row takes the accent
 * background and colors. Each row shows name, remark, an optional time range, and a tip that
 * appears only when the package has a mileage. getSelectedSetMeal returns the package at the
 * stored position.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.SetMealResp;

public class SetMealAdapter extends RecyclerView.Adapter<SetMealAdapter.SetMealViewHolder>{

    Context context;

    /**
     * Starts at 0, so the first package is selected before any tap.
     */
    private int selectedPosition = 0;
    /**
     * Held by reference; null gives zero rows.
     */
    List<SetMealResp> setMeals;

    public SetMealAdapter(Context context, List<SetMealResp> setMeals) {
        this.context = context;
        this.setMeals = setMeals;
    }

    class SetMealViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView timeView;
        TextView priceView;
        TextView unitView;
        TextView tipsView;

        public SetMealViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_setMealName);
            timeView = itemView.findViewById(R.id.tv_setMealTime);
            priceView = itemView.findViewById(R.id.tv_setMealPrice);
            unitView = itemView.findViewById(R.id.tv_setMealUnit);
            tipsView = itemView.findViewById(R.id.tv_setMealTips);
        }
    }

    @Override
    public SetMealViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Uses the parent's context here, while onBindViewHolder resolves colors through the
        // constructor's context.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setmeal, parent, false);
        final SetMealViewHolder holder = new SetMealViewHolder(view);
        // The listener is attached once per holder, and getAdapterPosition finds the current row
        // at tap time, so it stays correct after items move.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns NO_POSITION (-1) while the item is being removed or a
                // layout is pending; such a tap keeps the current choice.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // Stores the new choice, then refreshes all rows so the old row loses its
                // highlight and the new one gains it.
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SetMealViewHolder holder, int position) {
        SetMealResp resp = setMeals.get(position);
        // Both branches set the background and all three colors, because a reused holder may carry
        // the other state.
        if(position == selectedPosition){
            holder.itemView.setBackgroundResource(R.drawable.shape_orderpackgetbg);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.unitView.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.priceView.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }else {
            holder.itemView.setBackgroundResource(R.drawable.shape_greybtnbg);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color_text_333333));
            holder.unitView.setTextColor(context.getResources().getColor(R.color.color_text_333333));
            holder.priceView.setTextColor(context.getResources().getColor(R.color.color_text_333333));
        }

        // The time range appears only when both ends are present; if either is empty the view is
        // hidden.
        if(!TextUtils.isEmpty(resp.getStarttime()) && !TextUtils.isEmpty(resp.getEndtime())){
            // Joins the two shortened times with 至 between them.
            holder.timeView.setText( ConvertUtils.getShortHHMM(resp.getStarttime())+"至"+ConvertUtils.getShortHHMM(resp.getEndtime()));
            holder.timeView.setVisibility(View.VISIBLE);
        }else {
            holder.timeView.setVisibility(View.GONE);
        }
        holder.nameView.setText(resp.getName());
        holder.unitView.setText(resp.getRemark());
        // A null mileage hides the tip; any non-null value shows it.
        if(resp.getMileage() == null){
            holder.tipsView.setVisibility(View.GONE);
        }else {
            holder.tipsView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null list.
        if(setMeals == null){
            return 0;
        }else {
            return setMeals.size();
        }
    }

    /**
     * Returns null for a null or empty list. If the list shrinks to selectedPosition or fewer
     * items, get throws IndexOutOfBoundsException.
     */
    public SetMealResp getSelectedSetMeal(){
        if(setMeals != null && setMeals.size() > 0){
            return setMeals.get(selectedPosition);
        }else {
            return null;
        }
    }
}
