package unnamed;

/** Kayıtlı bir sonuç isteğini başlatan tutamak. */
public final class ContractLauncher {
    public final byte kind;
    public final ActivityOptions contract;
    public final ResultRegistry launcher;
    public final String key;

    public ContractLauncher(ResultRegistry registry, String key, ActivityOptions contract, byte kind) {
        this.kind = kind;
        this.launcher = registry;
        this.key = key;
        this.contract = contract;
    }

    public final void launch(Object input) {
        launch2(input);
    }

    public final void launch2(Object obj) {
        ResultRegistry registry = this.launcher;
        ActivityOptions resultContract = this.contract;
        String requestKey = this.key;
        Integer requestCode = (Integer) registry.c.get(requestKey);
        if (requestCode != null) {
            registry.e.add(requestKey);
            try {
                registry.b(requestCode, resultContract, obj);
            } catch (Exception e) {
                registry.e.remove(requestKey);
                throw e;
            }
        } else {
            Preconditions2.fail("Attempting to launch an unregistered ActivityResultLauncher with contract ", resultContract, " and input ", obj, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        }
    }
}
