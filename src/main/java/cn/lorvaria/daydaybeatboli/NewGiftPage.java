package cn.lorvaria.daydaybeatboli;

/**
 * Lists the gift packs.
 */
public class NewGiftPage extends NewsListPage {

	@Override
	protected String[][] listParam() {
		return new String[][] { { "kind", "gift" } };
	}
}
