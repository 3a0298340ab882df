/*
 * Backs a list or grid of recharge amounts from an int array. Each cell shows one amount followed
 * by 元, and the cell at the selected index gets a highlighted background. getView reuses
 * convertView together with a tag-stored holder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;

public class RechargeAdapter extends BaseAdapter{

    private Context context;
    /**
     * Index of the highlighted cell; it starts at 0, so the first amount is highlighted by
     * default.
     */
    private int selection = 0;
    private int[] prices = null;

    public RechargeAdapter(Context context, int[] prices) {
        this.context = context;
        this.prices = prices;
    }

    /**
     * Only stores the index. Cells already on screen keep their old background until getView runs
     * for them again.
     */
    public void setSelection(int position){
        this.selection = position;
    }

    @Override
    public int getCount() {
        // prices must not be null, because its length is read directly.
        return prices.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the amount; callers read prices themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RechargeViewHolder viewHolder = null;
        if (convertView == null){
            viewHolder = new RechargeViewHolder();
            // Inflates with a null parent, so the layout's root parameters are not applied against
            // the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recharge, null);

            viewHolder.moneyView = convertView.findViewById(R.id.tv_money);

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (RechargeViewHolder) convertView.getTag();
        }
        viewHolder.moneyView.setText(prices[position]+"元");
        // Both branches set a background, because a reused convertView may still carry the other
        // state.
        if (selection == position){
            convertView.setBackgroundResource(R.drawable.shape_orderpackgetbg);
        }else {
            convertView.setBackgroundResource(R.drawable.shape_greybtnbg);
        }

        return convertView;
    }

    class RechargeViewHolder{
        private TextView moneyView;
    }
}
