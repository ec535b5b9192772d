package unnamed;

/**
 * Sonucu sonradan gelen iş. Bütün davranışı AsyncResult'tadır; çağıranların aynı işe verdiği
 * öbür adlar (ApiTask, RequestTask, ResultTask, CallTask) onun üst sınıflarıdır.
 */
public class Task extends CallTask {
}
