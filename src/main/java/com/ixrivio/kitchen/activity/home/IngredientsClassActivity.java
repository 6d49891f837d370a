/*
 * Shows the ingredient classes in a three-column grid, loaded through IngredientClassPresenter,
 * and opens IngredientsListActivity for a tapped class with its id and name. initData sets the
 * title and layout and starts the load, and showIngredientClasses installs the adapter when the
 * classes arrive.
 */
package com.ixrivio.kitchen.activity.home;

import androidx.annotation.NonNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.adapter.IngredientClassAdapter;
import app.contract.IngredientClassContract;
import app.presenter.IngredientClassPresenter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.IngredientsClassBean;
import com.ixrivio.kitchen.base.BaseMvpActivity;

import java.util.List;

public class IngredientsClassActivity extends BaseMvpActivity<IngredientClassPresenter> implements IngredientClassContract.View2, OnItemClickListener {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ingredients_class;
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.words_ingredients_class));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        presenter.loadIngredientClasses();
    }

    @Override
    public IngredientClassPresenter createPresenter() {
        return new IngredientClassPresenter();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        IngredientsClassBean classBean = (IngredientsClassBean) adapter.getItem(position);
        Intent intent = new Intent(this, IngredientsListActivity.class);
        intent.putExtra("parentId", classBean.getId());
        intent.putExtra("name", classBean.getName());
        startActivity(intent);
    }

    @Override
    public void showIngredientClasses(List<IngredientsClassBean> ingredients) {
        BaseQuickAdapter<IngredientsClassBean, BaseViewHolder> classAdapter = new IngredientClassAdapter(R.layout.item_ingredients_class, ingredients);
        recyclerView.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.iv_back})
    public void onViewClick() {
        finish();
    }

}
