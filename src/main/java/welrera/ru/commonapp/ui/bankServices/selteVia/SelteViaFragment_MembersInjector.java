package welrera.ru.commonapp.ui.bankServices.selteVia;

import navigation.NavigationManager;

import belritra.DeepLinkHandler;

import app.appinfo.AppInfo;

import messaging.ChainFactory;

import dagger.MembersInjector;

/**
 * Sets fragment fields directly, so they must stay non-private. Arguments are stored without null
 * checks, and parameter names do not match the fields they fill.
 */
public final class SelteViaFragment_MembersInjector implements MembersInjector<SelteViaFragment> {
  public static void injectNavigator(SelteViaFragment instance, AppInfo navigator) {
    instance.appInfo = navigator;
  }

  public static void injectTracker(SelteViaFragment instance, DeepLinkHandler tracker) {
    instance.deepLinkHandler = tracker;
  }

  public static void injectCompanyInfo(SelteViaFragment instance, NavigationManager companyInfo) {
    instance.navigationManager = companyInfo;
  }

  public static void injectResources(SelteViaFragment instance, ChainFactory resources) {
    instance.uiExceptionResolverBuilderFactory = resources;
  }
}
