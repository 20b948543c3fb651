/*
 * Registers two fragment routes in the hw_run group; the router calls loadInto to fill its
 * path-to-metadata map with each fragment class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zm.sport_zy.fragment.StretchingFragment;
import com.zm.sport_zy.fragment.ZyFitnessManagementFragment;

import java.util.Map;

public class ARouter$$Group$$hw_run implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key repeats the path given to RouteMeta.build, and putting a key already in the map
    // replaces the earlier entry.
    atlas.put("/hw_run/zy_run_bbcy_fitness_management", RouteMeta.build(RouteType.FRAGMENT, ZyFitnessManagementFragment.class, "/hw_run/zy_run_bbcy_fitness_management", "hw_run", null, -1, Integer.MIN_VALUE));
    atlas.put("/hw_run/zy_run_bbcy_stretching_fragment", RouteMeta.build(RouteType.FRAGMENT, StretchingFragment.class, "/hw_run/zy_run_bbcy_stretching_fragment", "hw_run", null, -1, Integer.MIN_VALUE));
  }
}
