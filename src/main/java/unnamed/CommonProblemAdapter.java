/*
 * Lists question-and-answer rows from two parallel string arrays, with titles[i] and contents[i]
 * filling row i. The contents array alone sets the row count, and a null array hides its text
 * view. A tap reports the row index to the listener, if one is set.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;

public class CommonProblemAdapter  extends RecyclerView.Adapter<CommonProblemAdapter.ProblemViewHolder>{

    private Context context;
    private String[] titles;
    private String[] contents;
    private OnProblemClickListener onItemClickListener;

    /**
     * titles and contents are indexed together, so titles must have at least as many entries as
     * contents.
     */
    public CommonProblemAdapter(Context context, String[] titles, String[] contents) {
        this.context = context;
        this.titles = titles;
        this.contents = contents;
    }

    public static class ProblemViewHolder extends RecyclerView.ViewHolder{

        TextView titleView;
        TextView contentView;

        public ProblemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }


    @Override
    public ProblemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_commonproblem, parent, false);
        return new ProblemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProblemViewHolder holder, final int position) {
        // A null titles array hides the title view instead of failing on the index.
        if(titles == null){
            holder.titleView.setVisibility(View.GONE);
        }else {
            // Throws ArrayIndexOutOfBoundsException if titles is shorter than contents.
            holder.titleView.setText(titles[position]);
        }

        if(contents == null){
            holder.contentView.setVisibility(View.GONE);
        }else {
            holder.contentView.setText(contents[position]);
        }

        // Captures the position given at bind time. A row that moves without being rebound reports
        // its old index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Only contents decides the count: titles of length 3 with contents of length 2 shows 2
        // rows.
        if(contents == null){
            return 0;
        }else {
            return contents.length;
        }
    }

    /**设置item点击事件*/
    public void setOnBaseClickListener(OnProblemClickListener onClickListener) {
        this.onItemClickListener = onClickListener;
    }
    public interface OnProblemClickListener{
        void onClick(int clickData);
    }
}
