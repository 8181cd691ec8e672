/*
 * Maps each data binding variable name to an integer id for this package, and a binding's
 * setVariable call takes one of these ids plus the view model object to bind. Every constant and
 * value here matches com.chad.library.BR exactly, so an id read from either class names the same
 * variable.
 */
package com.weldevel.mvvmsmart;

public class BR {
  /**
   * Passing 0 to notifyPropertyChanged signals that every property changed, not a single one.
   */
  public static final int _all = 0;

  /**
   * Ids 1 to 34 are dense and unique, so a lookup table indexed by id needs 35 slots once the 0
   * entry is counted.
   */
  public static final int addressListViewModel = 1;

  public static final int barterForBarterDetailsViewModel = 2;

  public static final int cancellationViewModel = 3;

  public static final int couponExchangeViewModel = 4;

  public static final int dXAppreciateDetailsViewModel = 5;

  public static final int dXAppreciateLotteryViewModel = 6;

  public static final int dXAppreciateViewModel = 7;

  public static final int displayCaseFragmentViewModel = 8;

  public static final int displayCaseViewModel = 9;

  public static final int findPasswordViewModel = 10;

  public static final int holePlayViewModel = 11;

  public static final int homeViewModel = 12;

  public static final int informationDetailsViewModel = 13;

  public static final int mainViewModel = 14;

  public static final int meViewModel = 15;

  public static final int messageViewModel = 16;

  public static final int msgViewModel = 17;

  public static final int myCollectionViewModel = 18;

  public static final int noticeViewModel = 19;

  public static final int passwordSettingViewModel = 20;

  public static final int personalViewModel = 21;

  public static final int phoneLoginViewModel = 22;

  public static final int puViewModel = 23;

  public static final int searchGoodsListViewModel = 24;

  public static final int searchGoodsViewModel = 25;

  public static final int settingViewModel = 26;

  public static final int shopDetailsViewModel = 27;

  public static final int shopListViewModel = 28;

  public static final int splashViewModel = 29;

  public static final int storageBoxListViewModel = 30;

  public static final int storageBoxViewModel = 31;

  public static final int storageViewModel = 32;

  public static final int textConfigViewModel = 33;

  public static final int welfareViewModel = 34;
}
