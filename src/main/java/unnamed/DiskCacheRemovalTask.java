package unnamed;

import java.io.IOException;
import java.util.List;

public final class DiskCacheRemovalTask extends NamedItem {

    public final byte kind;

    public final DiskCacheOwner cacheOwner;
	public final int wrapIndex;

	public DiskCacheRemovalTask(String taskTag, DiskCacheOwner owner, int wrapIndex, List list) {
		super(taskTag, true);
		this.kind = (byte) 1;
		this.cacheOwner = owner;
		this.wrapIndex = wrapIndex;
	}

	public DiskCacheRemovalTask(String taskTag, DiskCacheOwner owner, int wrapIndex, List list, boolean byteValue) {
		super(taskTag, true);
		this.kind = (byte) 0;
		this.cacheOwner = owner;
		this.wrapIndex = wrapIndex;
	}

	@Override
	public final long refresh() {
		DiskCacheOwner owner = this.cacheOwner;
		switch (this.kind) {
			case 0: {
                owner.lock.getClass();

                try {
                    // Lets the IOException handler compile; the journal call declares no checked exception.
                    if (false) {
                        throw (IOException) null;
                    }
                    owner.journal.markDeleted(wrapIndex, 9);
                    synchronized (owner) {
                        owner.entries.remove(wrapIndex);
                        return -1L;
                    }
                } catch (IOException e) {
                    return -1L;
                }
			}
			default: {
                owner.lock.getClass();

                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    owner.journal.markDeleted(wrapIndex, 9);
                    synchronized (owner) {
                        owner.entries.remove(wrapIndex);
                        return -1L;
                    }
                } catch (IOException e) {
                    return -1L;
                }
			}
		}
	}
}
