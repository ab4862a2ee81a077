package com.rest.my.life.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rest.my.life.R;
import com.rest.my.life.entity.MyLifeEventModel;
import com.rest.my.life.entity.MyLifeModel;

import java.util.List;

/**
 * A row per life event: the event, its frequency and how many times it is left in the rest of life.
 */
public class ItemAdapter extends BaseQuickAdapter<MyLifeEventModel, BaseViewHolder> {
    /**
     * Units of "frequencyFlag", by index: day, week, month, year.
     */
    public static final String[] UNITS = {"天", "周", "月", "年"};

    private ItemActionListener itemActionListener;
    private MyLifeModel lifeModel;

    public interface ItemActionListener {
        void onEditEvent(MyLifeEventModel model);

        void onDeleteEvent(MyLifeEventModel model);
    }

    public ItemAdapter(List<MyLifeEventModel> data) {
        super(R.layout.item_event, data);
        addChildClickViewIds(R.id.tv_event_delete);
        setOnItemClickListener((adapter, view, position) -> itemActionListener.onEditEvent(getItem(position)));
        setOnItemChildClickListener((adapter, view, position) -> itemActionListener.onDeleteEvent(getItem(position)));
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    public void setLifeModel(MyLifeModel lifeModel) {
        this.lifeModel = lifeModel;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyLifeEventModel item) {
        // A recycled row may still be slid open.
        holder.itemView.scrollTo(0, 0);
        holder.setText(R.id.tv_event_name, item.getEvent());
        holder.setText(R.id.tv_event_frequency, "每" + UNITS[item.getFrequencyFlag()] + item.getFrequency() + "次");
        holder.setText(R.id.tv_event_left, lifeModel == null ? "" : "余生还有" + item.getFrequency() * surplus(item.getFrequencyFlag()) + "次");
    }

    private long surplus(int frequencyFlag) {
        switch (frequencyFlag) {
            case 0:
                return lifeModel.getSurplusDay();
            case 1:
                return lifeModel.getSurplusWeek();
            case 2:
                return lifeModel.getSurplusMonth();
            default:
                return lifeModel.getSurplusYear();
        }
    }
}
