/*
 * Feeds an ExpandableListView from a list of meals: groups are the meals and children are each
 * meal's food list. The counts report zero for a null meal list or a null food list, while the
 * getters index straight into the lists. Both view methods reuse convertView when the list hands
 * one back and inflate a row otherwise. They then refill every field, so a recycled row keeps no
 * old text or picture.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.DietRecordBean;
import com.ixrivio.kitchen.util.GlideUtil;
import com.ixrivio.kitchen.util.StringUtil;

import java.util.List;

/**
 * 一天的饮食: a group per meal (name, advice, calories), a child per recorded food.
 */
public class DietExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate rows and to load food pictures.
     */
    private final Context context;
    /**
     * The caller's list is kept by reference, not copied, so changes show once the caller notifies
     * the adapter of a data change.
     */
    private final List<DietRecordBean.ReturnDtosBean> meals;

    public DietExpandableAdapter(Context context, List<DietRecordBean.ReturnDtosBean> meals) {
        this.context = context;
        this.meals = meals;
    }

    @Override
    public int getGroupCount() {
        return meals == null ? 0 : meals.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<?> foods = meals.get(groupPosition).getFoodList();
        return foods == null ? 0 : foods.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return meals.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return meals.get(groupPosition).getFoodList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are plain positions; hasStableIds returns false, so the list does not rely on
        // ids across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is the food's own id, not its position.
        return meals.get(groupPosition).getFoodList().get(childPosition).getId();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled group row is refilled rather than inflated again.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_diet_group, parent, false);
        DietRecordBean.ReturnDtosBean meal = meals.get(groupPosition);
        ((TextView) view.findViewById(R.id.tv_name)).setText(meal.getDietTypeDesc());
        ((TextView) view.findViewById(R.id.tv_advice)).setText(meal.getCalorieAdvice());
        ((TextView) view.findViewById(R.id.tv_calories)).setText(StringUtil.format(R.string.words_kcal_number, StringUtil.doubleToStr(meal.getCalorie(), 1)));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_diet, parent, false);
        // The weight goes through StringUtil.doubleToStr with 1 and the unit is appended with no
        // space, and the calories are put into the kcal string resource.
        DietRecordBean.ReturnDtosBean.FoodListBean food = meals.get(groupPosition).getFoodList().get(childPosition);
        ((TextView) view.findViewById(R.id.tv_name)).setText(food.getName());
        ((TextView) view.findViewById(R.id.tv_weight)).setText(StringUtil.doubleToStr(food.getWeight(), 1) + food.getUnit());
        ((TextView) view.findViewById(R.id.tv_calories)).setText(StringUtil.format(R.string.words_kcal_number, StringUtil.doubleToStr(food.getCalory(), 1)));
        GlideUtil.setPicture(context, food.getThumbImageUrl(), view.findViewById(R.id.image));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every food row is selectable, so child click listeners fire for all of them.
        return true;
    }
}
