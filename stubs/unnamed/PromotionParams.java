// Stand-in for the analytics library's promotion field set of a hit, flattened into package unnamed under this
// name (the library is not served): the values one hit carries, as its callers set and read them.
package unnamed;

public class PromotionParams extends HitParams<PromotionParams> {
    public String id;
    public String name;
    public String creative;
    public String position;

    @Override
    public void mergeInto(PromotionParams target) {
        if (isSet(id)) {
            target.id = id;
        }
        if (isSet(name)) {
            target.name = name;
        }
        if (isSet(creative)) {
            target.creative = creative;
        }
        if (isSet(position)) {
            target.position = position;
        }
    }
}
