package unnamed;

public class ResourceIdentifier {
}
