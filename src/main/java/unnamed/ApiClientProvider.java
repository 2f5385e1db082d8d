package unnamed;

public class ApiClientProvider {
}
