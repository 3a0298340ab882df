/*
 * Shows insurance options from a list of InsuranceResp, one item_insure row each, with the name
 * and the price followed by a fixed Chinese suffix. A tap passes the row's InsuranceResp to the
 * listener, if one is set. A null list shows no rows.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.InsuranceResp;

public class InsuranceAdapter extends RecyclerView.Adapter<InsuranceAdapter.InsuranceViewHolder>{

    private Context context;
    /**
     * Held by reference; a null list means zero rows.
     */
    private List<InsuranceResp> insurances;
    private OnInsuranceClickListener listener;

    public InsuranceAdapter(Context context, List<InsuranceResp> insurances) {
        this.context = context;
        this.insurances = insurances;
    }

    public static class InsuranceViewHolder extends RecyclerView.ViewHolder{

        TextView priceView;
        TextView nameView;

        public InsuranceViewHolder(View itemView) {
            super(itemView);
            priceView = itemView.findViewById(R.id.tv_insurePrice);
            nameView = itemView.findViewById(R.id.tv_insureName);
        }
    }

    @Override
    public InsuranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_insure, parent, false);
        return new InsuranceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InsuranceViewHolder holder, int position) {
        // Final so the click listener keeps the entry bound here.
        final InsuranceResp resp = insurances.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setOnBaseClickListener are ignored.
                if(listener != null){
                    listener.onClick(resp);
                }
            }
        });

        holder.nameView.setText(resp.getName());
        // Appends a fixed suffix to the price: a price of 5 displays as 5元乘车险.
        holder.priceView.setText(resp.getPrice()+"元乘车险");
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 instead of failing on size().
        if(insurances == null){
            return 0;
        }else {
            return insurances.size();
        }
    }

    /**设置item点击事件*/
    public void setOnBaseClickListener(OnInsuranceClickListener onClickListener) {
        this.listener = onClickListener;
    }

    public interface OnInsuranceClickListener{
        void onClick(InsuranceResp insurancePrice);
    }
}
