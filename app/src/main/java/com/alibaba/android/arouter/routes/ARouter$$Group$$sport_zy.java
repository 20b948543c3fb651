/*
 * ARouter calls loadInto with its route table once App adds this group. The one entry maps the
 * exact path /sport_zy/backpage to HwWebViewPageFragment as a fragment route in group sport_zy.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.enums.TypeKind;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zm.sport_zy.fragment.HwWebViewPageFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The route group "sport_zy". The url parameter is a String, so a path's query value of url
 * reaches the page's arguments.
 */
public class ARouter$$Group$$sport_zy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys are argument names and values are TypeKind ordinals, which give the type ARouter uses
    // when it puts each query value into the arguments.
    Map<String, Integer> params = new HashMap<>();
    params.put("url", TypeKind.STRING.ordinal());
    atlas.put("/sport_zy/backpage", RouteMeta.build(RouteType.FRAGMENT, HwWebViewPageFragment.class, "/sport_zy/backpage", "sport_zy", params, -1, Integer.MIN_VALUE));
  }
}
