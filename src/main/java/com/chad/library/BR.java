/*
 * Holds the integer ids that Android Data Binding uses to name binding variables, one constant per
 * view model a layout can bind. Code passes these ids to calls such as setVariable or
 * notifyPropertyChanged so a binding knows which variable is being set or has changed.
 */
package com.chad.library;

public class BR {
  /**
   * Id 0 is the data binding value meaning all properties, so notifying with it refreshes every
   * bound expression rather than one variable.
   */
  public static final int _all = 0;

  /**
   * The remaining ids run from 1 to 34 with no gaps or repeats, in character-code order of the
   * names, where capitals sort before lower case, so dXAppreciate precedes displayCase.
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
