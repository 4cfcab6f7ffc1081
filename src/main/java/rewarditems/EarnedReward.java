/*
 * Empty class: instances carry no fields, so they differ only by identity.
 */
package rewarditems;

public class EarnedReward {
}
