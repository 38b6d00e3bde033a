/*
 * Builds a metro-style home menu: a slide carousel at the top, filled from the main UI slides
 * request, and below it a swipeable set of grid pages holding the visible modules, six per page.
 * Above the grid sit favorite, subscription, setting and user-center buttons. The view tree is
 * built once and cached; initView sizes everything through initViewData and only then starts the
 * slide request. Each onResume refreshes the avatar and the background and rebuilds the module
 * pages. The grid item size lives in static fields so that other classes can read it through
 * getItemWidth and getItemHeight.
 */
package com.alsavo.ui.main;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsavo.commons.bean.DDImage;
import com.alsavo.commons.config.DDConfig;
import com.alsavo.commons.config.DDModule;
import com.alsavo.commons.config.DDSlide;
import com.alsavo.commons.control.DDController;
import com.alsavo.commons.v2.bean.DDComponentBean;
import com.alsavo.commons.v2.bean.DDContentBean;
import com.alsavo.commons.v2.bean.DDMemberBean;
import com.alsavo.commons.v2.config.DDComponentConfig;
import com.alsavo.context.DDApplication;
import com.alsavo.http.v2.res.ArrayRCB;
import com.alsavo.http.v2.res.NetCode;
import com.alsavo.image.DDImageConfig;
import com.alsavo.image.DDImageLoader;
import com.alsavo.rest.DDContentsRest;
import com.alsavo.ui.R;
import com.alsavo.ui.activity.DDBaseSimpleFragment;
import com.alsavo.ui.context.DDSettingSharePreference;
import com.alsavo.ui.context.DDSubscriptionSharePreference;
import com.alsavo.ui.context.DDUIApplication;
import com.alsavo.ui.dialog.DDToast;
import com.alsavo.ui.listview.DataAdapter;
import com.alsavo.ui.listview.ViewHolder;
import com.alsavo.ui.listview.ViewHolderDelegate;
import com.alsavo.ui.slide.SlideImageBean;
import com.alsavo.ui.slide.SlideImagesWidget;
import com.alsavo.ui.utils.DDScreenUtils;
import com.alsavo.ui.utils.InjectByName;
import com.alsavo.ui.utils.Injection;
import com.alsavo.ui.view.DDViewPager;
import com.alsavo.ui.view.RoundedImageView;
import com.alsavo.user.DDMemberManager;
import com.alsavo.utils.DDBitmapUtils;
import com.alsavo.utils.DDJsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 侧边栏风格
public class DDMetroSlideMenu3 extends DDBaseSimpleFragment {
	@InjectByName
	private LinearLayout ll_menu_layout;
	@InjectByName
	private DDViewPager pager_view;
	@InjectByName
	private TextView tv_index;
	@InjectByName
	private ImageView bg_view;
	@InjectByName
	private ImageView progressbar;
	@InjectByName
	private ImageView requestFail;
	@InjectByName
	private ImageView iv_favor;
	@InjectByName
	private ImageView iv_add;
	@InjectByName
	private ImageView iv_setting;
	@InjectByName
	private RoundedImageView user_center_head_img;
	@InjectByName
	private FrameLayout slide_layout;
	/**
	 * Static, so every instance shares the latest value; it is written only in initViewData and
	 * read through getItemWidth.
	 */
	private static int itemWidth;//每个条目的宽度
	private static int itemHeight;//每个条目的高度
	private List<View> pagerViews;
	private View rootView;//根节点View
	private int layoutHeight;//主页展示详情高度
	private int layoutWidth;//主页展示详情宽度
	private int slideHeight;
	private int slideWidth;
	/**
	 * Sizes in design units, converted to pixels with DDScreenUtils.to320 wherever they are used.
	 */
	private final int MENU_ICON_HEIGHT = 22;//顶部设置菜单按钮的Pt显示高度
	private final int MENU_USER_HEIGHT = 39;//用户模块Pt显示高度
	private final int BOTTOM_MENU_HEIGHT = 66;//底部模块Pt显示高度
	private final int PAGER_MIN_SPACING = 5;//item之间垂直最小间隔
	private SlideImagesWidget slideImageWidget;
	private List<DDModule> allModules = new ArrayList<DDModule>();
	/**
	 * initViewData sizes grid cells for three items across and two rows down, which matches this
	 * page size.
	 */
	private final int PAGE_SIZE = 6;//默认显示view   6个
	/**
	 * Ceiling of the module count divided by PAGE_SIZE; it is 0 when no module is visible.
	 */
	private int pageCount = 1;//根据模块数量计算出的页数
	/**
	 * Survives page rebuilds in adapterDDModule and is reset to 0 there if it points past the last
	 * page.
	 */
	private int mPos;//当前页面
	private int statusHeight = 0;//顶部状态栏高度

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Views, pagerViews and listeners are made only on the first call; later calls reuse the
		// cached tree.
		if (rootView == null) {
			rootView = DDUIApplication.getView(R.layout.m3_metro_slide_layout);
			Injection.init(this, rootView);
			pagerViews = new ArrayList<View>();
			initView();
			setListener();
		}
		// A view may have only one parent, so the cached root is detached from the old container
		// before it is returned again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so a login or logout made elsewhere shows up when the user comes
		// back.
		if (DDMemberManager.isLogin()) {// 判断是否登录，显示用户头像
			DDMemberBean userBean = DDMemberManager.getMember();
			DDImageLoader.loadImage(mContext, userBean.getAvatar(80, 80), user_center_head_img, new DDImageConfig(R.drawable.dd_user_default_icon_2x, R.drawable.dd_user_default_icon_2x), null);
		} else {
			user_center_head_img.setImageResource(R.drawable.dd_user_default_icon_2x);
		}
		initHomeBg();// 初始化背景图片（设置后的）
		// Rebuilding the pages on each resume picks up changes to the subscription preferences.
		initModule();
	}

	/**
	 * 请求从首页接口获取数据
	 */
	private void initTopit() {
		// Both onCache and onSuccess go through onResult, so cached data and then fresh data can
		// each rebuild the carousel.
		DDContentsRest.getMainUISlides(new ArrayRCB<JSONObject>() {

			@Override
			public void onSuccess(ArrayList<JSONObject> t) {
				onResult(t);
			}

			@Override
			public void onError(NetCode netCode) {
				// The callback may arrive after the hosting activity is gone, so views are touched
				// only while it is still there.
				if (!activityIsNULL()) {
					DDToast.showToast(mContext, netCode.msg);
					requestFail.setVisibility(View.VISIBLE);
					progressbar.setVisibility(View.GONE);
				}
			}

			@Override
			public void onCache(ArrayList<JSONObject> t) {
				onResult(t);
			}

			public void onResult(ArrayList<JSONObject> t) {
				if (!activityIsNULL()) {
					// A null or empty result changes nothing, so the progress indicator stays as
					// it was.
					if (t != null && t.size() > 0) {
						List<DDComponentBean> items = new ArrayList<DDComponentBean>();
						for (JSONObject o : t) {
							DDComponentBean item = buildComponent(new DDContentBean(o));
							// buildComponent returns null when no detail component is configured,
							// so every slide is dropped in that case.
							if (item != null) {
								items.add(item);
							}
						}
						initSlideImage(items);
						requestFail.setVisibility(View.GONE);
						progressbar.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	/**
	 * 创建轮播图
	 *
	 * @param items
	 */
	private void initSlideImage(List<DDComponentBean> items) {
		DDSlide slide = DDConfig.menu.slide;
		List<SlideImageBean> slideItems = new ArrayList<SlideImageBean>();
		for (int i = 0, size = items.size(); i < size; i++) {
			DDComponentBean item = items.get(i);
			DDContentBean content = item.getItem();
			DDImage image = content.getCover();
			// The cover URL is requested for the laid-out slide width.
			slideItems.add(new SlideImageBean(item.id, content.getTitle(), content.getBrief(), image == null ? "" : image.getImageUrl(slideWidth), item));
		}
		// The old widget is removed and a new one is added only when there are slides, so
		// slide_layout never holds two carousels.
		if (slideItems.size() > 0) {
			slide_layout.removeView(slideImageWidget);
			slideImageWidget = new SlideImagesWidget(getActivity(), null);
			slideImageWidget.setSize(slideWidth, slideHeight);
			slideImageWidget.setIndexContent(slide.indexContent);
			slideImageWidget.setTextColor(slide.textColor.getColor());
			slideImageWidget.setTextSize(slide.textSize);
			slideImageWidget.setIndexNorBg(slide.indexNorBg.color);
			slideImageWidget.setIndexSelBg(slide.indexCurBg.color);
			// rollTime is converted from seconds to milliseconds, so 3 becomes 3000; 0 is passed
			// when rolling is off.
			slideImageWidget.setAutoSwitchTime(slide.isRoll ? slide.rollTime * 1000 : 0);
			slideImageWidget.setItemClickListener(new SlideImagesWidget.OnItemClickListener() {

				@Override
				public void onClick(SlideImageBean imageBean) {
					DDComponentBean bean = (DDComponentBean) imageBean.getTag();
					DDController.switchWindow(mContext, bean, null);
				}
			});
			slideImageWidget.setImages(slideItems);
			slide_layout.addView(slideImageWidget);
		}
	}

	/**
	 * 根据接口返回的数据创建DDComponentBean
	 *
	 * @param bean
	 * @return
	 */
	private DDComponentBean buildComponent(DDContentBean bean) {
		// The first component config flagged as detail becomes the target that a tapped slide
		// opens.
		if (DDConfig.componentList != null && DDConfig.componentList.size() != 0) {
			DDComponentConfig detailConfig = null;
			for (int i = 0; i < DDConfig.componentList.size(); i++) {
				DDComponentConfig component = DDConfig.componentList.get(i);
				if (component.isDetail()) {
					detailConfig = component;
					break;
				}
			}
			if (detailConfig == null)
				return null;
			// 构造跳转对象
			try {
				// Builds {"item_trigger":{"action":"push","target":[{"id":<detail
				// id>,"parameters":{"id":"id"}}]}} and parses it into a DDComponentConfig; the
				// content bean is then attached as item, so switchWindow can push the detail view
				// for that content.
				JSONObject obj = new JSONObject();

				JSONObject item_trigger = new JSONObject();
				item_trigger.put("action", "push");
				JSONArray targets = new JSONArray();
				JSONObject target = new JSONObject();
				target.put("id", detailConfig.id);
				JSONObject parameters = new JSONObject();
				parameters.put("id", "id");
				target.put("parameters", parameters);
				targets.put(target);
				item_trigger.put("target", targets);

				obj.put("item_trigger", item_trigger);
				DDComponentConfig config = DDJsonUtils.parseBean(obj.toString(), DDComponentConfig.class);
				DDComponentBean componentBean = new DDComponentBean(config);
				componentBean.item = bean;
				return componentBean;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 设置监听事件
	 */
	private void setListener() {
		// 设置请求重试机制
		requestFail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Retry shows the progress indicator again and repeats the slide request; onResult
				// or onError later hides it.
				requestFail.setVisibility(View.GONE);
				progressbar.setVisibility(View.VISIBLE);
				initTopit();
			}
		});
		/** 设置顶部功能按钮 收藏、添加、设置 */
		iv_favor.setVisibility(DDConfig.appConfig.extras.favoritesInMenu ? View.VISIBLE : View.GONE);
		iv_favor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DDController.goToFavorite(mActivity);
			}
		});
		iv_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DDController.goToSubscription(mActivity);
			}
		});
		iv_setting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DDController.goToSetting(mActivity);
			}
		});
		user_center_head_img.setVisibility(DDConfig.appConfig.extras.uCenterInMenu ? View.VISIBLE : View.GONE);
		user_center_head_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// In preview mode a tap on the avatar does nothing; otherwise it opens the user
				// center when logged in, or the login screen when not.
				if (!DDUIApplication.isPreview()) {
					if (DDMemberManager.isLogin()) {
						boolean isHave = DDController.goToUserCenter(mActivity);
						if (!isHave) {
							DDToast.showToast(mContext, "未配置用户中心");
						}
					} else {
						DDController.goToLogin(mActivity);
					}
				}
			}
		});
		// 设置ViewPager切换事件
		pager_view.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mPos = position;
				// The indicator shows one dot per page, white for the current page and grey for
				// the rest, and is blank when there is at most one page.
				if (pagerViews.size() <= 1) {
					tv_index.setText("");
				} else {
					StringBuilder builder = new StringBuilder();
					for (int i = 0; i < pagerViews.size(); i++) {
						builder.append("<font color='" + (position == i ? "#FFFFFF" : "#cdcdcd") + "'>● </font>");
					}
					tv_index.setText(Html.fromHtml(builder.toString()));
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * 加载模块
	 */
	private void initModule() {
		allModules.clear();
		// Each key in the subscription preferences is the id of a module to hide; with no keys,
		// every configured module is shown.
		Set<String> moduleSub = DDSubscriptionSharePreference.getSp().getAll().keySet();
		if (moduleSub.size() == 0) {
			allModules.addAll(DDConfig.moduleList);
		} else {
			for (int i = 0; i < DDConfig.moduleList.size(); i++) {
				if (!moduleSub.contains(DDConfig.moduleList.get(i).id)) {
					allModules.add(DDConfig.moduleList.get(i));
				}
			}
		}
		// For example, 13 modules give 13 / 6 = 2 plus 1 for the remainder, so 3 pages; 12 modules
		// give exactly 2.
		pageCount = allModules.size() / PAGE_SIZE + (allModules.size() % PAGE_SIZE == 0 ? 0 : 1);
		adapterDDModule();
	}

	/**
	 * 根据获取到的模块创建分页
	 */
	private void adapterDDModule() {
		pagerViews.clear();
		for (int i = 0; i < pageCount; i++) {
			View pagerLayout = DDUIApplication.getView(R.layout.m3_menu_layout);
			GridView gridPager = pagerLayout.findViewById(R.id.module_list_view);
			// End is clamped to the list size, so with 13 modules page index 2 covers indices 12
			// to 13 and holds one module.
			int end = (i + 1) * PAGE_SIZE;
			if (end > allModules.size()) {
				end = allModules.size();
			}
			final List<DDModule> pageModules = allModules.subList(i * PAGE_SIZE, end);
			initPagerView(gridPager, pageModules);
			pagerViews.add(pagerLayout);
		}
		// A new adapter is set on each rebuild, so the pager always reflects the current
		// pagerViews list.
		pager_view.setAdapter(new ViewPagerAdapter3(pagerViews));
		if (mPos >= pageCount) {
			mPos = 0;
		}
		// setCurrentItem is skipped when there are no pages, because mPos 0 would not exist.
		if (pageCount > 0) {
			pager_view.setCurrentItem(mPos);
		}

		if (pagerViews.size() <= 1) {
			tv_index.setText("");
		} else {
			StringBuilder builder = new StringBuilder();
			if (pagerViews.size() > 1) {
				for (int i = 0; i < pagerViews.size(); i++) {
					builder.append("<font color='" + (mPos == i ? "#FFFFFF" : "#cdcdcd") + "'>● </font>");
				}
			}
			tv_index.setText(Html.fromHtml(builder.toString()));
		}
	}

	/**
	 * 初始化View
	 */
	private void initView() {
		statusHeight = DDScreenUtils.getStatusBarHeight(mContext);
		// From KitKat on, the status bar height is added to the slide's top margin; on older
		// versions nothing is added.
		int topOffset = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? statusHeight : 0;
		// This must run first, because slideWidth and slideHeight are read by the layout code just
		// below.
		initViewData();// 根据各种配置初始化布局数据
		/** 动态设置轮播图布局 */
		LinearLayout.LayoutParams slideParam = (LinearLayout.LayoutParams) slide_layout.getLayoutParams();
		slideParam.width = slideWidth;
		slideParam.height = slideHeight;
		int slideLeft = DDScreenUtils.to320(DDConfig.menu.slide.marginLeft);
		int slideTop = DDScreenUtils.to320(DDConfig.menu.slide.marginTop) + topOffset;
		int slideRight = DDScreenUtils.to320(DDConfig.menu.slide.marginRight);
		int slideBottom = DDScreenUtils.to320(DDConfig.menu.slide.marginBottom);
		slideParam.setMargins(slideLeft, slideTop, slideRight, slideBottom);
		slide_layout.setLayoutParams(slideParam);

		/** 动态设置顶部按钮布局 */
		int iconHeight = DDScreenUtils.to320(MENU_ICON_HEIGHT);
		LinearLayout.LayoutParams iconPara = new LinearLayout.LayoutParams(iconHeight, iconHeight);
		int marginTen = DDScreenUtils.to320(10);
		int marginTwenty = DDScreenUtils.to320(20);
		iconPara.setMargins(marginTwenty, marginTen, marginTwenty, marginTen);
		iv_favor.setLayoutParams(iconPara);
		iv_add.setLayoutParams(iconPara);
		iv_setting.setLayoutParams(iconPara);

		/** 动态设置用户按钮布局 */
		int userHeight = DDScreenUtils.to320(MENU_USER_HEIGHT);
		LinearLayout.LayoutParams userPara = new LinearLayout.LayoutParams(userHeight, userHeight);
		userPara.setMargins(marginTwenty, marginTen, marginTwenty, marginTen);
		user_center_head_img.setLayoutParams(userPara);

		/** 动态设置底部菜单图布局 */
		FrameLayout.LayoutParams menuPara = (FrameLayout.LayoutParams) ll_menu_layout.getLayoutParams();
		menuPara.height = DDScreenUtils.to320(BOTTOM_MENU_HEIGHT);
		ll_menu_layout.setLayoutParams(menuPara);
		// The request starts last, after slideWidth is known, because the cover image URLs are
		// sized by slideWidth.
		initTopit();
	}

	/**
	 * 根据配置初始化menu中view数据
	 */
	private void initViewData() {
		/** 初始化SlideView的数据 */
		slideWidth = DDScreenUtils.WIDTH - DDScreenUtils.to320(DDConfig.menu.slide.marginLeft) - DDScreenUtils.to320(DDConfig.menu.slide.marginRight);
		// 比较轮播图高度是否大于手机屏幕高度的0.5倍
		int tempSlideHeight = (int) (slideWidth * DDConfig.menu.slide.whScale);
		// Slide height is the width times whScale, capped at half the screen height; for example,
		// width 300 with whScale 0.6 gives 180, and on a 320-high screen that is capped to 160.
		slideHeight = tempSlideHeight <= DDScreenUtils.HEIGHT * 0.5 ? tempSlideHeight : (int) (DDScreenUtils.HEIGHT * 0.5);
		int slideTop = DDScreenUtils.to320(DDConfig.menu.slide.marginTop);
		int slideBottom = DDScreenUtils.to320(DDConfig.menu.slide.marginBottom);
		int menuPaddingLeft = DDScreenUtils.to320(DDConfig.menu.paddingLeft);
		int menuPaddingRight = DDScreenUtils.to320(DDConfig.menu.paddingRight);
		int menuPaddingTop = DDScreenUtils.to320(DDConfig.menu.paddingTop);
		int menuPaddingBottom = DDScreenUtils.to320(DDConfig.menu.paddingBottom);
		// The grid gets whatever height is left after the slide and its margins, the menu
		// paddings, the bottom bar and the status bar.
		layoutHeight = DDScreenUtils.HEIGHT - slideHeight - slideTop - slideBottom - menuPaddingTop - menuPaddingBottom - DDScreenUtils.to320(BOTTOM_MENU_HEIGHT) - statusHeight;
		layoutWidth = DDScreenUtils.WIDTH - menuPaddingLeft - menuPaddingRight;
		/** 初始GridView的数据,当配置的高宽太大时进行等比缩放 */
		int tempItemWidth = (layoutWidth - 10) / 3;
		int tempItemHeight = (layoutHeight - 5) / 2;
		int width = DDScreenUtils.to320(DDConfig.menu.itemWidth);
		int height = DDScreenUtils.to320(DDConfig.menu.itemHeight);
		// A configured size larger than the cell is shrunk with its aspect ratio kept; for a
		// 100x150 cell and a configured 120x120 item, itemScale is 1 and winScale is about 0.67,
		// so the width becomes 100 and the height becomes 100/1 = 100.
		if (width > tempItemWidth || height > tempItemHeight) {
			double itemScale = width * 1.0 / height;
			double winScale = tempItemWidth * 1.0 / tempItemHeight;
			if (winScale < itemScale) {
				itemWidth = tempItemWidth;
			} else {
				itemWidth = (int) (tempItemHeight * itemScale);
			}
			itemHeight = winScale > itemScale ? tempItemHeight : (int) (tempItemWidth / itemScale);
		} else {
			itemWidth = width;
			itemHeight = height;
		}
	}

	/**
	 * 初始化背景
	 */
	private void initHomeBg() {
		String imgPath = DDSettingSharePreference.getSp().getHomeBackground();
		// A user-chosen background file is used if it exists and decodes; otherwise the configured
		// drawable is used, and if that is null, "metro_default_bg" is used instead.
		if (!TextUtils.isEmpty(imgPath) && new File(imgPath).exists()) {
			Bitmap bitmap = DDBitmapUtils.getResourceBitmap(imgPath);
			if (bitmap != null) {
				bg_view.setImageBitmap(bitmap);
				return;
			}
		}
		Drawable bgDrawable = DDUIApplication.getDrawable(DDConfig.menu.homeBg.drawable, DDConfig.appConfig.appInfo.guid);
		if (bgDrawable != null) {
			bg_view.setImageDrawable(bgDrawable);
		} else {
			bg_view.setImageDrawable(DDApplication.getDrawable("metro_default_bg", DDConfig.appConfig.appInfo.guid));
		}
	}

	/**
	 * 加载item条目
	 *
	 * @param pagerView
	 */
	private void initPagerView(GridView pagerView, final List<DDModule> pageModules) {
		// Every page's grid gets the same size and margins that initViewData computed, so all
		// pages line up.
		FrameLayout.LayoutParams gridPara = (FrameLayout.LayoutParams) pagerView.getLayoutParams();
		gridPara.width = layoutWidth;
		gridPara.height = layoutHeight;
		gridPara.setMargins(DDScreenUtils.to320(DDConfig.menu.paddingLeft), DDScreenUtils.to320(DDConfig.menu.paddingTop), DDScreenUtils.to320(DDConfig.menu.paddingRight), DDScreenUtils.to320(DDConfig.menu.paddingBottom));
		pagerView.setLayoutParams(gridPara);
		// 计算表格之间垂直间隔和水平间隔
		int verticalSpacing = gridPara.height - itemHeight * 2;
		int horizonSpacing = (gridPara.width - itemWidth * 3) / 2;
		verticalSpacing = verticalSpacing > horizonSpacing ? horizonSpacing : verticalSpacing;// 将最小的间距作为垂直间距
		pagerView.setHorizontalSpacing(horizonSpacing);
		pagerView.setVerticalSpacing(verticalSpacing);
		pagerView.setAdapter(new DataAdapter(new ViewHolderDelegate() {
			@Override
			public ViewHolder getItemView() {
				return new ItemView3();
			}
		}));
		((DataAdapter) pagerView.getAdapter()).appendData(pageModules);
		// The position indexes this page's own module slice, and the host activity is cast to
		// DDMainActivity3 to switch to that module.
		pagerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				((DDMainActivity3) getActivity()).switchModule(pageModules.get(position));// 切换模块
			}
		});
	}

	/**
	 * Returns the value from the latest initViewData, or 0 if it has not run yet.
	 */
	public static int getItemWidth() {
		return itemWidth;
	}

	public static int getItemHeight() {
		return itemHeight;
	}

}
