/*
 * Shows one recipe from the intent's CookbookBean, loads its details through the presenter, and
 * reads cooking steps aloud with TextToSpeech. A step plays alone from its row's play button, or
 * in sequence from the play-order toggle, where the utterance listener advances stepIndex and
 * speaks the next step. While cooking is on, a BLE scan over the saved MAC list runs, and key
 * codes in the advertisement data move to the next or previous step. The Bluetooth listeners found
 * at start are stored and restored by release. stepIndex, continuousPlay and stepDescriptions are
 * shared by the click handlers, the scan callback and the TTS listener.
 */
package com.ixrivio.kitchen.activity.cookbook;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.adapter.CoursePlayAdapter;
import app.adapter.FoodWeightAdapter;
import app.bluetooth.BluetoothScanner;
import app.presenter.DishPresenter;
import app.contract.UserPlaceContract;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.activity.home.IngredientsEncyclopediaActivity;
import com.ixrivio.kitchen.activity.me.AddDeviceActivity;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.api.bean.DishesInfo;
import com.ixrivio.kitchen.api.bean.RefreshEvent;
import com.ixrivio.kitchen.api.bean.UserPlaceBean;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.bluetooth.BluetoothBroadcastReceiver;
import com.ixrivio.kitchen.util.AppConstants;
import com.ixrivio.kitchen.util.DataUtil;
import com.ixrivio.kitchen.util.FullScreenUtil;
import com.ixrivio.kitchen.util.GlideUtil;
import com.ixrivio.kitchen.util.LoginUtil;
import com.ixrivio.kitchen.util.SharePreferenceUtil;
import com.ixrivio.kitchen.util.StringUtil;
import com.ixrivio.kitchen.widget.PieChartView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the presenter's view for dish details and collect results, and as the listener for
 * scrolling, heat radio buttons, list child clicks, scan results and Bluetooth state.
 */
public class DishesInfoActivity extends BaseMvpActivity<DishPresenter>
    implements UserPlaceContract.View2, NestedScrollView.OnScrollChangeListener,
    RadioGroup.OnCheckedChangeListener, OnItemChildClickListener,
    BluetoothScanner.ScanListener, BluetoothBroadcastReceiver.OnBluetoothStateListener {

  /**
   * 烹饪步骤播放列表适配器
   */
  private CoursePlayAdapter stepAdapter;
  /**
   * 各烹饪步骤的描述文本，用于语音播放
   */
  private final List<String> stepDescriptions = new ArrayList<>();
  @BindView(R.id.nestedScrollView)
  public NestedScrollView nestedScrollView;
  @BindView(R.id.ll_title)
  public LinearLayout llTitle;
  @BindView(R.id.image_main)
  public ImageView imageMain;
  @BindView(R.id.iv_favorites)
  public ImageView ivFavorites;
  @BindView(R.id.tv_dish_name)
  public TextView tvDishName;
  @BindView(R.id.tv_browse)
  public TextView tvBrowse;
  @BindView(R.id.tv_favorites)
  public TextView tvFavorites;
  @BindView(R.id.tv_description)
  public TextView tvDescription;
  @BindView(R.id.tv_time)
  public TextView tvTime;
  @BindView(R.id.difficulty)
  public TextView difficulty;
  @BindView(R.id.tv_remark)
  public TextView tvRemark;
  @BindView(R.id.release_time)
  public TextView releaseTime;
  @BindView(R.id.group_tips)
  public Group groupTips;
  @BindView(R.id.recyclerView_ingredients)
  public RecyclerView recyclerViewIngredients;
  @BindView(R.id.tb_play_order)
  public ToggleButton tbPlayOrder;
  @BindView(R.id.recyclerView_step)
  public RecyclerView recyclerViewStep;
  @BindView(R.id.layout_nutritional_analysis)
  public ConstraintLayout layoutNutritionalAnalysis;
  @BindView(R.id.pieChartView)
  public PieChartView pieChartView;
  @BindView(R.id.text_number1)
  public TextView tvFat;
  @BindView(R.id.text_number2)
  public TextView tvProtein;
  @BindView(R.id.text_number3)
  public TextView tvCarbohydrate;
  @BindView(R.id.tv_calories_number)
  public TextView tvCaloriesNumber;
  @BindView(R.id.radioGroup)
  public RadioGroup radioGroup;
  @BindView(R.id.tv_start)
  public TextView tvStart;
  /**
   * 标志位，已开始烹饪
   */
  private boolean cooking;
  /**
   * 当前火力档位
   */
  private int heatLevel;
  /**
   * 当前播放的步骤索引
   */
  private int stepIndex = -1;
  /**
   * Null until initTts runs, and set back to null by onTtsInit when Chinese cannot be used;
   * playStep returns early on null, so playback then does nothing.
   */
  private TextToSpeech tts;
  /**
   * 文字转语音方式，标志位，连续播放      区域播放
   */
  private boolean continuousPlay;
  /**
   * 上一次处理的广播数据第 14 字节，用于去重
   */
  private int lastScanValue;
  /**
   * 标志位，首个扫描结果处理后置为 true，首个结果不触发操作
   */
  private boolean scanInitialized;
  /**
   * data:cookbookBean          PreActivity  传递过来的美食书本数据 基本用于展示美食信息
   */
  private CookbookBean cookbookBean;
  /**
   * 标志位，播放时是否滚动到当前步骤
   */
  private boolean shouldScroll = true;
  /**
   * 页面类型，决定加载详情时调用的接口
   */
  private int type;
  /**
   * 播放的烹饪步骤索引
   */
  private int playingPosition;
  /**
   * 标志位，步骤播放中
   */
  private boolean stepPlaying;
  /**
   * In continuous mode onStart moves stepIndex forward as each utterance begins, so by onDone it
   * already points at the next step. Example: the toggle starts at index 0, onStart makes it 1,
   * and onDone then speaks step 1 if at least two steps exist.
   */
  private final UtteranceProgressListener speechListener = new UtteranceProgressListener() {
    @Override
    public void onStart(String utteranceId) {
      if (continuousPlay) {
        stepIndex++;
      }
    }

    @Override
    public void onDone(String utteranceId) {
      if (continuousPlay) {
        try {
          // Waits one second between steps. TTS progress callbacks do not arrive on the main
          // thread, which is why the toggle and adapter updates go through runOnUiThread.
          Thread.sleep(1000);
          // With three steps, stepIndex reaches 3 after step 2 starts, which fails this size
          // check, so the else branch ends the sequence.
          if (tts != null && stepIndex < stepDescriptions.size()) {
            // Assumes equal row heights: list height divided by child count, times the index,
            // below the ingredients list. Example: height 600 over 3 rows gives 200, so index 2
            // scrolls to the ingredients bottom plus 400.
            int stepOffset = recyclerViewStep.getHeight() / recyclerViewStep.getChildCount() * stepIndex;
            nestedScrollView.smoothScrollTo(0, recyclerViewIngredients.getBottom() + stepOffset);
            runOnUiThread(() -> stepAdapter.setPlayingPosition(stepIndex));
            // QUEUE_FLUSH drops anything still queued, and the app name is passed as the utterance
            // id, so every utterance reports the same id.
            tts.speak(stepDescriptions.get(stepIndex),
                TextToSpeech.QUEUE_FLUSH, null, getString(R.string.app_name));
          } else {
            // Unchecking the toggle fires onCheckedChange with false, which resets stepIndex to 0
            // and stops speech.
            runOnUiThread(() -> tbPlayOrder.setChecked(false));
            runOnUiThread(() -> stepAdapter.setPlayingPosition(-1));
          }
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      } else {
        // Single-step playback only clears the highlight when it ends; stepIndex is left where it
        // was.
        runOnUiThread(() -> stepAdapter.setPlayingPosition(-1));
      }
    }

    @Override
    public void onError(String utteranceId) {
    }
  };
  /**
   * Guards release so its steps run at most once, even when both a finishing onPause and onDestroy
   * call it.
   */
  private boolean released = false;
  /**
   * The listeners held before this screen took over, handed back when it is released.
   */
  private BluetoothBroadcastReceiver.OnBluetoothStateListener previousStateListener;
  private BluetoothScanner.ScanListener previousSearchListener;

  @Override
  public void beforeSetContentView() {
    FullScreenUtil.getInstance().fullScreen(this, true);
    // The keep-screen-on flag applies to this window for as long as it is shown.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_dishes_info;
  }

  @Override
  public void afterViews() {
    // type selects the loader in refreshFavorite: 1 calls loadDish, and any other value, including
    // the default 0, calls loadDishDetail.
    type = getIntent().getIntExtra("type", 0);
    // Null when the extra is missing; refreshFavorite then does nothing and no details are loaded.
    cookbookBean = (CookbookBean) getIntent().getSerializableExtra("cookbookBean");
    // Must run after both type and cookbookBean are read, since it uses both.
    refreshFavorite();
  }

  @Override
  public DishPresenter createPresenter() {
    return new DishPresenter();
  }

  /**
   * 释放资源：停止 TTS、关闭扫描，交还蓝牙监听。
   * onPause 和 onDestroy 都可能调用，通过 released 标志保证只执行一次。
   */
  private void release() {
    if (!released) {
      released = true;
      if (tts != null) {
        tts.stop();
        tts.shutdown();
      }
      // Stops any scan started by toggleCooking or the heat radio buttons before the listeners are
      // handed back.
      BluetoothScanner.getInstance().stopScan();
      BluetoothBroadcastReceiver.getInstance().setStateListener(previousStateListener);
      BluetoothScanner.getInstance().setSearchListener(previousSearchListener);
    }
  }

  @Override
  public void initData() {
    initTts();

    // The previous listener has to be read before this activity installs itself, or release would
    // hand back this activity instead.
    previousStateListener = BluetoothBroadcastReceiver.getInstance().getStateListener();
    BluetoothBroadcastReceiver.getInstance().setStateListener(this);

    radioGroup.setOnCheckedChangeListener(this);
    nestedScrollView.setOnScrollChangeListener(this);
    previousSearchListener = BluetoothScanner.getInstance().getSearchListener();
    BluetoothScanner.getInstance().setSearchListener(this);

    recyclerViewIngredients.setLayoutManager(new LinearLayoutManager(this));
    recyclerViewStep.setLayoutManager(new LinearLayoutManager(this));
  }

  /**
   * 初始化文字转语音引擎，设置语音进度监听器。
   */
  private void initTts() {
    // The engine finishes setting up asynchronously in onTtsInit, which may still null this field
    // afterwards.
    this.tts = new TextToSpeech(this, this::onTtsInit);
    tts.setOnUtteranceProgressListener(speechListener);
  }

  /**
   * 检查位置权限是否已授予，未授予则发起请求。
   */
  private boolean checkLocationPermission() {
    // Below Android M it returns true with no checks. From M on it requests only the missing
    // permissions and returns false, so the caller's action does not run on this call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
      List<String> deniedPermissions = new ArrayList<>();
      for (String permission : permissions) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
          deniedPermissions.add(permission);
        }
      }
      String[] deniedPermissionArray = new String[deniedPermissions.size()];
      if (!deniedPermissions.isEmpty()) {
        requestPermissions(deniedPermissions.toArray(deniedPermissionArray), AppConstants.REQUEST_LOCATION_PERMISSION);
        return false;
      }
    }
    return true;
  }

  @Override
  public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    int measuredHeight = llTitle.getMeasuredHeight();
    // The bar turns half-black once scrolling passes the image height minus the bar height.
    // Example: an image of 600 and a bar of 120 switch at scrollY 480.
    if (scrollY >= imageMain.getMeasuredHeight() - measuredHeight) {
      llTitle.setBackgroundColor(getResources().getColor(R.color.half_black));
    } else {
      llTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
    }
  }

  /**
   * TTS 初始化回调，中文不可用时置空引擎
   */
  private void onTtsInit(int status) {
    // On a non-SUCCESS status tts stays non-null; only a failed Chinese setup shuts it down and
    // nulls it.
    if (status == TextToSpeech.SUCCESS) {
      int result = tts.setLanguage(Locale.CHINESE);
      if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
        tts.shutdown();
        tts = null;
      }
    }
  }

  /**
   * 播放指定步骤文本
   *
   * @param start      开始播放还是停止
   * @param continuous 是否连续播放
   */
  private void playStep(boolean start, boolean continuous) {
    if (tts == null) {
      return;
    }
    if (start) {
      // A stepIndex of -1, the start value or the result of stepping back past the first step,
      // means there is nothing to play, so the request is ignored.
      if (stepDescriptions.size() > 0 && stepIndex >= 0) {
        // continuousPlay keeps the mode of the last playback that started; scan-button steps reuse
        // it.
        continuousPlay = continuous;
        runOnUiThread(() -> stepAdapter.setPlayingPosition(stepIndex));
        // A row's play button sets shouldScroll to false, so that one call skips scrolling and
        // resets the flag; later playback scrolls again.
        if (shouldScroll) {
          int stepOffset = recyclerViewStep.getHeight() / recyclerViewStep.getChildCount() * stepIndex;
          nestedScrollView.smoothScrollTo(0, recyclerViewIngredients.getBottom() + stepOffset);
        } else {
          shouldScroll = true;
        }
        tts.speak(stepDescriptions.get(stepIndex),
            TextToSpeech.QUEUE_FLUSH, null, getString(R.string.app_name));
      }
    } else {
      // Stopping leaves the adapter's highlight in place; callers clear it themselves when needed.
      tts.stop();
    }
  }

  @OnClick({R.id.iv_back, R.id.tv_start, R.id.view_nutritional_analysis, R.id.iv_favorites})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_favorites:
        if (LoginUtil.checkLogin(this) && cookbookBean != null) {
          // A collected state of 1 calls cancelCollect. Any other value calls collect.
          if (cookbookBean.getIfCollected() == 1) {
            presenter.cancelCollect(cookbookBean.getId());
          } else {
            presenter.collect(cookbookBean.getId());
          }
        }
        break;
      case R.id.tv_start:
        toggleCooking();
        break;
      case R.id.view_nutritional_analysis:
        navigateToWithId(NutritionalAnalysisActivity.class, cookbookBean.getId());
        break;
      default:
        break;
    }
  }

  /**
   * 切换烹饪状态。
   * <ul>
   *   <li>正在烹饪：停止扫描并停止 TTS 播放，恢复 UI 为"开始烹饪"。</li>
   *   <li>未烹饪：检查 MAC 列表是否非空后按 heatLevel 启动扫描；MAC 为空则跳转添加设备页。</li>
   * </ul>
   */
  private void toggleCooking() {
    // Both checks gate every branch. With Bluetooth off or location permission missing, nothing
    // changes, and there is not even a move to device setup.
    if (BluetoothScanner.getInstance().adapter.isEnabled() && checkLocationPermission()) {
      if (cooking) {
        cooking = false;
        tvStart.setText(getString(R.string.words_start_cooking));
        BluetoothScanner.getInstance().stopScan();
        if (tts != null) {
          tts.stop();
        }
        stepAdapter.setPlayingPosition(-1);
        tbPlayOrder.setChecked(false);
      } else if (DataUtil.getMacList().size() > 0) {
        // heatLevel 0 (high, also the default) starts a low-latency scan and 1 (low) a low-power
        // scan, matching the radio buttons.
        if (heatLevel == 0) {
          BluetoothScanner.getInstance().startLowLatencyScan(0, DataUtil.getMacList());
        } else {
          BluetoothScanner.getInstance().startLowPowerScan(0, DataUtil.getMacList());
        }
        // Set only after the scan starts, so the next tap takes the stop branch.
        cooking = true;
        tvStart.setText(getString(R.string.words_stop_cooking));
      } else {
        navigateTo(AddDeviceActivity.class);
      }
    }
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    switch (checkedId) {
      case R.id.rb_high:
        // Picking a heat level also switches cooking on: any current scan is stopped and restarted
        // in the matching mode, whether or not cooking had started.
        if (BluetoothScanner.getInstance().adapter.isEnabled() && checkLocationPermission()) {
          cooking = true;
          heatLevel = 0;
          BluetoothScanner.getInstance().stopScan();
          tvStart.setText(getString(R.string.words_stop_cooking));
          BluetoothScanner.getInstance().startLowLatencyScan(0, DataUtil.getMacList());
        }
        break;
      case R.id.rb_low:
        if (BluetoothScanner.getInstance().adapter.isEnabled() && checkLocationPermission()) {
          cooking = true;
          heatLevel = 1;
          BluetoothScanner.getInstance().stopScan();
          tvStart.setText(getString(R.string.words_stop_cooking));
          BluetoothScanner.getInstance().startLowPowerScan(0, DataUtil.getMacList());
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Runs after super; if a finishing onPause already released, the released flag makes this a
    // no-op.
    release();
  }

  @Override
  public void onPause() {
    super.onPause();
    // When finishing, release runs at once and stops speech and scanning without waiting for
    // onDestroy; a pause that does not finish keeps both running.
    if (isFinishing()) {
      release();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // A non-empty orderId preference is used once: it is cleared, then the favorite icon and the
    // details are reloaded.
    if (!StringUtil.isEmpty(SharePreferenceUtil.get("orderId"))) {
      SharePreferenceUtil.put("orderId", "");
      refreshFavorite();
    }
  }

  // ── API 回调 ──

  /**
   * 获取美食信息
   */
  @Override
  public void showDishesInfo(DishesInfo data) {
    GlideUtil.setBigPicture(DishesInfoActivity.this, data.getBaseDto().getCookResuourceUrl(), imageMain);
    tvDishName.setText(data.getBaseDto().getCookName());
    // Browse and favorite counts come from the intent's cookbookBean, not from the loaded data.
    tvBrowse.setText(StringUtil.format(R.string.words_browse_number, cookbookBean.getBrowseNums()));
    tvFavorites.setText(StringUtil.format(R.string.words_favorites_number, cookbookBean.getColletedNums()));
    tvDescription.setText(data.getBaseDto().getCookBrief());
    tvTime.setText(data.getBaseDto().getCookTime());
    difficulty.setText(data.getBaseDto().getCookDifficulty());
    tvRemark.setText(data.getBaseDto().getRemark());
    releaseTime.setText(StringUtil.format(R.string.words_posted, data.getBaseDto().getCreateTime()));
    groupTips.setVisibility(View.VISIBLE);

    //食材
    BaseQuickAdapter<DishesInfo.FoodDtosBean, BaseViewHolder> ingredientAdapter = new FoodWeightAdapter(R.layout.item_child, data.getFoodDtos());
    recyclerViewIngredients.setAdapter(ingredientAdapter);
    // Clicks on this child view are delivered to onItemChildClick.
    ingredientAdapter.addChildClickViewIds(R.id.tv_name);
    ingredientAdapter.setOnItemChildClickListener(DishesInfoActivity.this);

    //播放
    stepAdapter = new CoursePlayAdapter(R.layout.item_step, data.getCourseDtos(), data.getCourseDtos().size());
    // Built again on each load; the third argument is the step count.
    recyclerViewStep.setAdapter(stepAdapter);
    stepAdapter.addChildClickViewIds(R.id.iv_play);
    stepAdapter.setOnItemChildClickListener(DishesInfoActivity.this);

    //营养分析
    if (data.getNutrs() != null) {
      // This only ever shows the section; nothing here hides it again.
      layoutNutritionalAnalysis.setVisibility(View.VISIBLE);
      showNutrition(data.getNutrs());
    }

    // Descriptions are added in the same order as the adapter's items, so index i refers to the
    // same step in both lists. A reload replaces them.
    stepDescriptions.clear();
    for (DishesInfo.CourseDtosBean bean : data.getCourseDtos()) {
      // Same order as the adapter's items, so index i names the same step in both lists, and
      // onDeviceFound's range checks use this size.
      stepDescriptions.add(bean.getCourseDescribe());
    }
  }

  /**
   * 营养分析
   *
   * @param nutrsBean 营养信息数据
   */
  private void showNutrition(DishesInfo.NutrsBean nutrsBean) {
    pieChartView.setNutrients(nutrsBean.getFat(), nutrsBean.getProtein(), nutrsBean.getCarbohydrate());

    // The int casts truncate toward zero, so 12.9 g shows as 12.
    tvCaloriesNumber.setText(StringUtil.format(R.string.words_int, (int) nutrsBean.getCalory()));
    tvFat.setText(StringUtil.format(R.string.words_gram, (int) nutrsBean.getFat()));
    tvProtein.setText(StringUtil.format(R.string.words_gram, (int) nutrsBean.getProtein()));
    tvCarbohydrate.setText(StringUtil.format(R.string.words_gram, (int) nutrsBean.getCarbohydrate()));
  }

  @Override
  public void showUserPlace(UserPlaceBean data) {
  }

  // ── 收藏管理 ──

  /**
   * 刷新收藏状态：
   * 未收藏 → 显示空心图标
   * 已收藏 → 显示实心图标
   * 同时重新加载美食详情
   */
  private void refreshFavorite() {
    if (cookbookBean != null) {
      // Only 1 counts as collected; any other value shows the white icon.
      ivFavorites.setImageResource(cookbookBean.getIfCollected() == 1
          ? R.drawable.icon_favorite_true : R.drawable.icon_favorite_white);
      if (type == 1) {
        presenter.loadDish(cookbookBean.getId());
      } else {
        presenter.loadDishDetail(cookbookBean.getId());
      }
    }
  }

  @Override
  public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
    switch (view.getId()) {
      case R.id.tv_name:
        // Only the ingredient adapter registers tv_name, so the item here is a FoodDtosBean.
        DishesInfo.FoodDtosBean foodDtosBean = (DishesInfo.FoodDtosBean) adapter.getItem(position);
        Intent intent = new Intent(this, IngredientsEncyclopediaActivity.class);
        intent.putExtra("id", foodDtosBean.getFoodId());
        startActivity(intent);
        break;
      case R.id.iv_play:
        // If the toggle was on, unchecking it runs onCheckedChange, which clears stepPlaying and
        // stops speech before the checks below.
        tbPlayOrder.setChecked(false);
        // Tapping the playing row again turns it off and clears the highlight; tapping a stopped
        // or different row plays it. Example: row 2 plays, row 2 again stops, row 3 plays.
        if (playingPosition == position) {
          if (stepPlaying) {
            stepPlaying = false;
            stepAdapter.setPlayingPosition(-1);
          } else {
            stepPlaying = true;
          }
        } else {
          stepPlaying = true;
        }
        playingPosition = position;
        stepIndex = position;
        shouldScroll = false;
        // With continuous false, onStart leaves stepIndex alone and onDone only clears the
        // highlight.
        playStep(stepPlaying, false);
        break;
      default:
        break;
    }
  }

  @OnCheckedChanged(R.id.tb_play_order)
  public void onCheckedChange(CompoundButton buttonView, boolean isChecked) {
    // Both states go back to the first step: on starts continuous play at step 0, off stops
    // speech. Before details load, playStep's empty-list check keeps the null stepAdapter unused.
    stepIndex = 0;
    stepPlaying = false;
    if (stepAdapter != null) {
      stepAdapter.setPlayingPosition(-1);
    }
    playStep(isChecked, true);
  }

  /**
   * 收藏成功
   */
  @Override
  public void onCollectSuccess(Boolean data) {
    ivFavorites.setImageResource(R.drawable.icon_favorite_true);
    // The local bean is updated so the next favorite tap calls cancelCollect; EventBus keeps the
    // sticky event for subscribers that register later.
    cookbookBean.setIfCollected(1);
    org.greenrobot.eventbus.EventBus.getDefault()
        .postSticky(new RefreshEvent(0));
  }

  /**
   * 取消收藏成功
   */
  @Override
  public void onCancelCollectSuccess(Boolean data) {
    ivFavorites.setImageResource(R.drawable.icon_favorite_white);
    // Resetting to 0 makes the next favorite tap call collect.
    cookbookBean.setIfCollected(0);
    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new RefreshEvent(0));
  }

  @Override
  public void onTurningOn() {
  }

  /**
   * 重置烹饪状态和 UI。
   */
  @Override
  public void onTurnedOff() {
    cooking = false;
    tvStart.setText(getString(R.string.words_start_cooking));
  }

  /**
   * 接收蓝牙扫描结果，解析按键值后执行两种操作：
   * <ul>
   *   <li>上一步（键值 0010）：索引减 1（最小 -1）。</li>
   *   <li>下一步（键值 0001）：索引加 1（最大不超列表长度）。</li>
   * </ul>
   * 去重：广播数据第 14 字节与上次相同时不处理。
   * 忽略首个扫描结果。
   *
   * @param result 扫描到的 BLE 广播结果
   */
  @Override
  public void onDeviceFound(ScanResult result) {
    byte[] bytes = result.getScanRecord().getBytes();
    // A packet is handled only when byte 14 differs from the last handled value, so a repeated
    // advertisement acts once. lastScanValue starts at 0, so a first packet with 0 there is
    // skipped.
    if (lastScanValue != (bytes[14] & 0xff)) {
      lastScanValue = bytes[14] & 0xff;
      // The string from getTwoBit picks the action; only "0001" (next) and "0010" (previous) do
      // anything.
      switch (StringUtil.getTwoBit(bytes[15], 0, 4)) {
        case "0001":
          // Ignored for the first new packet, since scanInitialized becomes true only at the end
          // of the first handled packet.
          if (scanInitialized) {
            stepIndex++;
            // Kept at the last index: with 4 steps at index 3, next makes it 4, which is set back
            // to 3, and nothing is spoken.
            if (stepIndex >= stepDescriptions.size()) {
              stepIndex--;
              return;
            }
            // Reuses continuousPlay, so during continuous play a button press jumps there and the
            // sequence continues from that step.
            playStep(true, continuousPlay);
          }
          break;
        case "0010":
          if (scanInitialized) {
            stepIndex--;
            // Going back from 0 leaves -1 and nothing is spoken; the next "next" press then moves
            // to 0.
            if (stepIndex < 0) {
              stepIndex = -1;
              return;
            }
            playStep(true, continuousPlay);
          }
          break;
        case "0011":
        case "0100":
        case "0101":
        case "0110":
        case "0111":
        default:
          break;
      }
      // Set for any new byte-14 value, including ignored key codes, so the first new packet of any
      // kind arms the buttons.
      scanInitialized = true;
    }
  }
}
