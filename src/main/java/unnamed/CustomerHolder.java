package unnamed;

public class CustomerHolder {
}
