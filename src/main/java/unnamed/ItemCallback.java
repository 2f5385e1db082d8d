package unnamed;

/**
 * Callback for changes made on a reward row binding.
 */
public interface ItemCallback {

  /**
   * Called when the value of the item has changed.
   *
   * @param holder the holder the change has happened on
   */
  void onItemChanged(RewardRowBinding holder);

}
