package unnamed;

/** Bir uzak çağrı (RequestBuilder.parent); kurucu yalnız ona sahipse türetilir. */
public interface RemoteTask {
}
