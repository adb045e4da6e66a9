/*
 * Binds a list of orders to RecyclerView rows: createOrderHolder builds every row from one layout
 * and bindOrder fills it from the order at that position. Rows split into points payments and cash
 * payments, and cash rows with a positive discount also show a deduction line and a discounted
 * total. The list is held as passed in, so the row count follows its current size.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solranex.etrip.R;
import com.solranex.etrip.vo.OrderVO;

import java.text.SimpleDateFormat;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<OrderVO> orders;
    /**
     * Formats each row's pay time as year, month and day only; one instance serves every bind.
     */
    private SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
    public OrderListAdapter(Context context, List<OrderVO> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, since every row uses the same holder.
        return createOrderHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates OrderViewHolder.
        bindOrder((OrderViewHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    // ======================== order ========================
    public OrderViewHolder createOrderHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_order, null);
        OrderViewHolder holder = new OrderViewHolder(view);
        return holder;
    }

    public void bindOrder(OrderViewHolder holder, int position) {
        OrderVO order = orders.get(position);
        holder.timeText.setText(dateFormat.format(order.getPayTime()));
        //判断是积分兑换还是现金支付
        holder.jifenText.setVisibility(View.GONE);
        // Pay type "3" takes the points branch; any other value, including null, is treated as
        // cash.
        if ("3".equals(order.getPayType())) { // 积分
            holder.payTypeText.setText(R.string.order_jifen);
            //总积分除以数量是单次的兑换商品积分，总积分是商品积分*数量
            holder.priceText.setText(context.getString(R.string.order_total_pricejifen, (int) order.getCostPoints() / order.getNumbers()));
            holder.totalText
                    .setText(context.getString(R.string.order_total_pricejifen, (int) order.getCostPoints()));

        } else { // 现金
            holder.payTypeText.setText(R.string.order_cash);
            holder.priceText.setText(context.getString(R.string.order_price, order.getPrice()));
            if (order.getDiscount() > 0) { //有折扣
                holder.jifenText.setVisibility(View.VISIBLE);
                // The deduction is the undiscounted amount times one minus the discount: price
                // 100, quantity 2, discount 0.8 gives 200 × 0.2 = 40.
                String tempText = context.getString(R.string.order_price, order.getPrice() * order.getNumbers() * (1 - order.getDiscount()));
                holder.jifenText.setText(context.getString(R.string.order_jifendikou, tempText));
                // The total is the same base times the discount, so the example above shows 160;
                // the order's stored total is not used here.
                holder.totalText.setText(context.getString(R.string.order_total_price, order.getPrice() * order.getNumbers() * order.getDiscount()));
            } else {
                // Without a discount the stored order total is shown as is.
                holder.totalText
                        .setText(context.getString(R.string.order_total_price, order.getTotal()));
            }
        }
        // Glide loads the activity picture into the header with disk caching and shows the default
        // news image if loading fails.
        com.bumptech.glide.Glide.with(context).load(order.getActivityPic()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.def_news_item).into(holder.headerImage);
        holder.nameText.setText(order.getActivityTitle());


        holder.amountText.setText(context.getString(R.string.order_amount, order.getNumbers()));
        holder.numText.setText(context.getString(R.string.order_num, order.getOrderSerial()));
    }

    /**
     * Holds the row's views, looked up once per inflated row so binding does not search the layout
     * again.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        ImageView headerImage;
        TextView nameText;
        TextView priceText;
        TextView amountText;
        TextView jifenText;
        TextView numText;
        TextView totalText;
        TextView timeText;
        TextView payTypeText;
        public OrderViewHolder(View itemView) {
            super(itemView);
            timeText= (TextView) itemView.findViewById(R.id.tv_time);
            payTypeText= (TextView) itemView.findViewById(R.id.tv_paystyle);

            headerImage = (ImageView) itemView.findViewById(R.id.iv_header);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            amountText = (TextView) itemView.findViewById(R.id.tv_amount);
            jifenText = (TextView) itemView.findViewById(R.id.tv_jifen);
            numText = (TextView) itemView.findViewById(R.id.tv_num);
            totalText = (TextView) itemView.findViewById(R.id.tv_total);
        }
    }
}
