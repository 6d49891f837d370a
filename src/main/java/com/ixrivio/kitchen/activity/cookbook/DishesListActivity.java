/*
 * Shows a recipe list for one category as four tabs in a RadioGroup, each backed by a fragment
 * placed in frameLayout. onCreate binds the views, then initData resolves the category from the
 * launching intent, registers this activity as the tab listener and shows the rb_complex tab.
 * onCheckedChanged swaps fragments, creating each one the first time its tab is chosen and reusing
 * it afterwards; onViewClick handles the back and search buttons.
 */
package com.ixrivio.kitchen.activity.cookbook;

import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.activity.cookbook.fragment.ComplexFragment;
import com.ixrivio.kitchen.activity.cookbook.fragment.FavoriteFragment;
import com.ixrivio.kitchen.activity.cookbook.fragment.LearnFragment;
import com.ixrivio.kitchen.activity.cookbook.fragment.PopularityFragment;
import com.ixrivio.kitchen.api.bean.CookbookCategoryBean;
import com.ixrivio.kitchen.base.BaseActivity;

public class DishesListActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{

    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;

    /**
     * Each tab's fragment stays null until its tab is first shown; after that the same instance is
     * reused.
     */
    private ComplexFragment complexFragment;
    private PopularityFragment popularityFragment;
    private FavoriteFragment favoriteFragment;
    private LearnFragment learnFragment;

    /**
     * Category passed to every fragment; null when the intent carries neither extra.
     */
    private CookbookCategoryBean categoryBean;


    private void showDefaultFragment() {
        // Because the listener is registered before this runs, checking rb_complex fires
        // onCheckedChanged if it was not already checked; this method then still builds a new
        // ComplexFragment and keeps it in complexFragment for later reuse.
        radioGroup.check(R.id.rb_complex);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        complexFragment = ComplexFragment.newInstance(categoryBean);
        transaction.replace(R.id.frameLayout, complexFragment);
        transaction.commit();
    }

    private void initData() {
        categoryBean=(CookbookCategoryBean)getIntent().getSerializableExtra("categoryBean");
        // A chosen sub-type narrows the list to that sub-type's recipes.
        CookbookCategoryBean.SubTypesBean subType = (CookbookCategoryBean.SubTypesBean) getIntent().getSerializableExtra("subTypesBean");
        if (subType != null) {
            // The replacement bean copies only id and typeName from the sub-type, so for a
            // sub-type with id 12 the fragments get a category with id 12, that sub-type's name
            // and nothing else set.
            categoryBean = new CookbookCategoryBean();
            categoryBean.setId(subType.getId());
            categoryBean.setTypeName(subType.getTypeName());
        }
        // Registered before showDefaultFragment so that tab changes from then on swap fragments.
        radioGroup.setOnCheckedChangeListener(this);
        showDefaultFragment();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // An id outside the four cases leaves the transaction empty, and committing it changes
        // nothing.
        switch (checkedId) {
            case R.id.rb_complex:
                if (complexFragment == null) {
                    complexFragment = ComplexFragment.newInstance(categoryBean);
                }
                // replace removes whatever fragment frameLayout holds, so only one tab's fragment
                // is attached at a time.
                transaction.replace(R.id.frameLayout, complexFragment);
                break;
            case R.id.rb_popularity:
                if (popularityFragment == null) {
                    popularityFragment = PopularityFragment.newInstance(categoryBean);
                }
                transaction.replace(R.id.frameLayout, popularityFragment);
                break;
            case R.id.rb_favorites:
                if (favoriteFragment == null) {
                    favoriteFragment = FavoriteFragment.newInstance(categoryBean);
                }
                transaction.replace(R.id.frameLayout, favoriteFragment);
                break;
            case R.id.rb_learn:
                if (learnFragment == null) {
                    learnFragment = LearnFragment.newInstance(categoryBean);
                }
                transaction.replace(R.id.frameLayout, learnFragment);
                break;
        }
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cookbook_list);
        ButterKnife.bind(this);
        // initData has to follow ButterKnife.bind because it uses radioGroup, which is null until
        // bound.
        initData();
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                navigateTo(SearchCookBookActivity.class);
                break;
        }
    }
}
