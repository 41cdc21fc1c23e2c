// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (play-services-ads, not served): the
// rewarded-ad stand-in never loads an ad, so no reward is ever paid.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {

    void onUserEarnedReward(RewardItem rewardItem);
}
