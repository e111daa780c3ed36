/*
 * Shows a transit plan as a list of step labels, each with an icon chosen from a parallel list of
 * step types. Bus (公交) and subway (地铁) steps get the bus icon, and walking (步行) steps get the walk
 * icon.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinera.android.R;

import java.util.List;

/**
 * 交通换成方案Adatpter
 */
public class RoutePlanAdapter extends BaseAdapter {

    private Context context;
    /**
     * The holder of the row bound last, reassigned on every getView call.
     */
    private RoutePlanViewHolder holder;
    private List<String> labels;//数据源
    /**
     * Indexed in step with labels, so it must be at least as long as labels.
     */
    private List<String> types;//分段数据源


    public RoutePlanAdapter(Context context,List<String> labels, List<String> sections){
        this.labels = labels;
        this.types = sections;
        this.context = context;

    }
    @Override
    public int getCount() {

        return labels.size();
    }

    @Override
    public Object getItem(int position) {

        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = View.inflate(context, R.layout.routeplan_item, null);
            holder = new RoutePlanViewHolder(this);
            convertView.setTag(holder);
        }else{
            holder = (RoutePlanViewHolder)convertView.getTag();
        }
        holder.icon =(ImageView)convertView.findViewById(R.id.routeplan_item_img);
        holder.label = (TextView)convertView.findViewById(R.id.routeplan_item_tv);
        holder.label.setText(labels.get(position));
        // Types other than bus, subway and walking set no icon, so a recycled row keeps the icon
        // it had.
        String sec_type = types.get(position);
        //分类显示图片
        if("公交".equals(sec_type) || "地铁".equals(sec_type)){
            holder.icon.setBackgroundResource(R.drawable.bus_small);
        }else if("步行".equals(sec_type)){
            holder.icon.setBackgroundResource(R.drawable.walk_small);
        }
        return convertView;
    }

}
