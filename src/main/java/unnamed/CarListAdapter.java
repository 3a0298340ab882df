/*
 * Shows a RecyclerView list of rental cars, one item_carselect row per CarResp. Each row displays
 * the battery level and mileage, the name, the plate, hourly and daily prices, a photo loaded by
 * Glide, and an official-car badge. A tap hands the row's CarResp to the listener set through
 * setOnItemtClick. The list is held by reference, so changes to it show up only after the caller
 * notifies the adapter.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.CarResp;
import yzcx.fs.rentcar.cn.widget.CarPowerView;

public class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.CarViewHolder>{

    Context context;
    /**
     * Kept by reference; a null list yields zero items.
     */
    List<CarResp> cars;

    /**
     * Null until setOnItemtClick is called. Rows call it without a null check.
     */
    OnCarClickListener onItemClickListener;

    /**
     * Caches the findViewById lookups once per inflated row, so rebinding reuses them.
     */
    static class CarViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout itemLayout;
        ImageView carPicView;
        ImageView officialIcon;
        TextView carNameView;
        CarPowerView powerView;
        TextView carNumView;
        TextView hourPriceView;
        TextView dayPriceView;

        public CarViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.car_item);
            powerView = itemView.findViewById(R.id.cpvPower);
            carPicView = itemView.findViewById(R.id.ivCarPic);
            officialIcon = itemView.findViewById(R.id.iv_isOfficialCar);
            carNameView = itemView.findViewById(R.id.tvCarName);
            carNumView = itemView.findViewById(R.id.tvCarNum);
            hourPriceView = itemView.findViewById(R.id.tvHourPrice);
            dayPriceView = itemView.findViewById(R.id.tvDayPrice);
        }
    }


    public CarListAdapter(Context context, List<CarResp> cars) {
        this.cars = cars;
        this.context = context;
    }


    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout parameters, but passes false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_carselect, parent, false);
        return new CarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CarViewHolder holder, int position) {
        // Declared final so the click listener captures the car bound at this moment.
        final CarResp carResp = cars.get(position);
        // Each bind replaces the row's previous listener. A tap before a listener has been set
        // throws NullPointerException.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(carResp);
            }
        });

        // Double.parseDouble throws NumberFormatException on non-numeric text and
        // NullPointerException on null.
        double mile = Double.parseDouble(carResp.getEnduranceMileage());
        double battery = carResp.getBattery();
        // The (int) cast drops any fraction, so a battery of 87.9 shows as 87.
        holder.powerView.setSoc((int)carResp.getBattery());
        holder.powerView.setMileage(carResp.getBatteryMileage());
        holder.carNameView.setText(carResp.getCarName());
        holder.carNumView.setText(carResp.getCarNum());
        // Concatenating "" turns the numeric price into text for setText.
        holder.hourPriceView.setText(carResp.getPriceOfHour()+"");
        holder.dayPriceView.setText(carResp.getPriceOfDay()+"");

        // The same drawable serves as placeholder and error image, so a missing or failed photo
        // shows the default car.
        Glide.with(context)
                .load(carResp.getCarPic())
                .apply(new RequestOptions()
                                .placeholder(R.drawable.car_e200)
                                .error(R.drawable.car_e200))
                .into(holder.carPicView);
        // The official icon shows only when getCarsDistinguish returns 20; a reused row hides it otherwise.
        holder.officialIcon.setVisibility(carResp.getCarsDistinguish() == 20 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so an adapter built without data shows nothing.
        if(this.cars == null){
            return 0;
        }else {
            return this.cars.size();
        }
    }

    public interface OnCarClickListener{
        void onClick(CarResp car);
    }

    public void setOnItemtClick(OnCarClickListener listener){
        this.onItemClickListener = listener;
    }
}
