/*
 * Registers the five activity routes of the "mine" group into ARouter's route map.
 * ARouter$$Root$$app lists this class under "mine", so ARouter calls loadInto with its map to add
 * these entries. Each entry is keyed by a path constant from ARouterPath and maps to a RouteMeta
 * that names the activity class, the same path and the group "mine".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tp.common.base.ARouterPath;
import com.wm.mxm.mine.help.SpeciListActivity;
import com.wm.mxm.mine.meditation.MeditationMainActivity;
import com.wm.mxm.mine.meditation.meditationlist.MeditationListActivity;
import com.wm.mxm.mine.perceivingdiary.perceivingdiarydetails.PerceivingDiaryDetailsActivity;
import com.wm.mxm.mine.userdata.child.ChildActivity;

import java.util.Map;

/**
 * ARouter's routes of the group "mine": the screens the app opens by path.
 */
public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the RouteMeta path are the same constant, so a lookup by path finds its meta.
    // The trailing arguments are no parameter types (null), priority -1 and extra -2147483648
    // (Integer.MIN_VALUE), the same in all five entries.
    atlas.put(ARouterPath.ChildActivity, RouteMeta.build(RouteType.ACTIVITY, ChildActivity.class, ARouterPath.ChildActivity, "mine", null, -1, -2147483648));
    atlas.put(ARouterPath.MeditationMainActivity, RouteMeta.build(RouteType.ACTIVITY, MeditationMainActivity.class, ARouterPath.MeditationMainActivity, "mine", null, -1, -2147483648));
    atlas.put(ARouterPath.MeditationListActivity, RouteMeta.build(RouteType.ACTIVITY, MeditationListActivity.class, ARouterPath.MeditationListActivity, "mine", null, -1, -2147483648));
    atlas.put(ARouterPath.SpeciListActivity, RouteMeta.build(RouteType.ACTIVITY, SpeciListActivity.class, ARouterPath.SpeciListActivity, "mine", null, -1, -2147483648));
    atlas.put(ARouterPath.PerceivingDiaryDetailsActivity, RouteMeta.build(RouteType.ACTIVITY, PerceivingDiaryDetailsActivity.class, ARouterPath.PerceivingDiaryDetailsActivity, "mine", null, -1, -2147483648));
  }
}
