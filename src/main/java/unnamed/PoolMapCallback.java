package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.ixnolia.yonetici.HaritaCizimActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import com.ixnolia.yonetici.BaseActivity;

public final class PoolMapCallback implements Transformer {
	public final byte mode;
	public final PoolScreenBase viewModel;
	public final Map params;

	public PoolMapCallback(PoolScreenBase poolScreenBase, Map map, byte b) {
		this.mode = b;
		this.viewModel = poolScreenBase;
		this.params = map;
	}

	@Override
	public final Object apply2(Object obj) {
		byte mode = this.mode;
		Map params = this.params;
		PoolScreenBase viewModel = this.viewModel;

		switch (mode) {
			case 0:
				viewModel.matchingPools = BaseActivity.toList(obj);
				JSONArray zones = new JSONArray();
				for (Map pool : (List<Map>) viewModel.matchingPools) {
					Iterator iterator = BaseActivity.toList(pool.get("bolgeler")).iterator();
					while (iterator.hasNext()) {
						zones.put(JsonUtils.toJsonValue(((Map) iterator.next()).get("")));
					}
				}
				ContractLauncher loader = viewModel.loader;
				Intent intent = new Intent(viewModel, HaritaCizimActivity.class).putExtra("", "cokgen").putExtra("baslik", "Alanımı çizerek ara");
				String str = viewModel.drawnZoneKey;
				if (str == null) {
					Object area = params.get("calismaAlani");
					List list = area instanceof List ? (List) area : null;
					str = list != null ? JsonUtils.toJsonValue(list).toString() : null;
				}
				loader.launch(intent.putExtra("", str).putExtra("digerler", zones.toString()).putExtra("havuzlar", JsonUtils.toJsonValue(viewModel.matchingPools).toString()).putExtra("kaydetAdi", "Listede göster"));
				return ServiceFactory.TYPE_TWO;
			default:
				Toast.makeText(viewModel, Errors.buildMessage(params, "", new StringBuilder("\""), "\" kurucusuna sınır isteği gönderildi."), Toast.LENGTH_LONG).show();
				viewModel.request("ortak_havuz_haritalari", new JSONObject(), new CourierPoolCallback(viewModel, (byte) 5));
				return ServiceFactory.TYPE_TWO;
		}
	}
}
