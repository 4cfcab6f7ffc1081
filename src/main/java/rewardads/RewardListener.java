/*
 * Callback interface that receives an EarnedReward when one is granted.
 */
package rewardads;

public interface RewardListener {
    void onUserEarnedReward(rewarditems.EarnedReward reward);
}
