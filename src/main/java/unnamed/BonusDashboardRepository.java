package unnamed;

import com.talvenia.selravio.data.models.bonus.BonusDashboard;

/**
 * Stores the bonus dashboard information of the user
 */
public class BonusDashboardRepository extends CachedRepository<BonusDashboard> { }
