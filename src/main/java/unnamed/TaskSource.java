package unnamed;

/** ResultHolder'ın bu adla kullanıldığı yerler için. */
public class TaskSource extends ResultHolder {
}
