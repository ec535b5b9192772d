package unnamed;

/** Task ile aynı iş; bu adı kullanan çağıranlar için (davranış AsyncResult'ta). */
public class ResultTask extends RequestTask {
}
