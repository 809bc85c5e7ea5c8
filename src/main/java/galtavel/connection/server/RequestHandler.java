/*
 * Executes one text command sent to the server against the data cache of ctx and returns the reply
 * string, mostly rows encoded by RowCodec. The command word picks the branch; arg usually carries
 * a table number, and komm carries an encoded row, a row id or %-separated parts. INS, UPD, DEL,
 * CLOSEAPP and DELSPERRE reply with the empty string, as does any branch whose part-count check
 * fails, while an unrecognised command word gets the version string. Most branches cast
 * ctx.getData() to TabellenDataCache, so the cache must be of that type.
 */
package galtavel.connection.server;

import java.util.List;

import galtavel.AppController;
import galtavel.LoginDialog;
import galtavel.TabellenDataCache;
import galtavel.connection.VersionInfo;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmUtils;

public class RequestHandler {  

	public static String handleCommand(AppController ctx, String cmd, String arg, String komm) {
		DataboxZeile result;
		String results = "";
			
		if (cmd.equals("LOGIN")) {
			result = LoginDialog.findLoginRow(ctx, arg,komm);
			// encodeRow yields "" when findLoginRow returns null, so a failed lookup replies
			// empty.
			results = RowCodec.encodeRow(result);
			
		}else if (cmd.equals("TAB")) {
				int num = TmUtils.pars(arg, 0);
				results =  RowCodec.encodeRows( ctx.getData().getTabelle(num,0).getZeilen() );				
				
				
				
		}else if (cmd.equals("INS")) {
			
			int num = TmUtils.pars(arg,0);	
			DataboxZeile z = RowCodec.decodeRow(komm);
			ctx.getData().add(num, z);
			// kein Ergebnis
			
				
		}else if (cmd.equals("UPD")) {
			
			int num = TmUtils.pars(arg,0);	
			DataboxZeile z = RowCodec.decodeRow(komm);
			ctx.getData().updateTabelle(num, z);
			// kein Ergebnis
				

							
		}else if (cmd.equals("UPTTAB")) {
			
			int num = TmUtils.pars(arg,0);	
			// komm is "field%value": for "3%x", rows of table num are looked up with field 3 and
			// value "x", and fewer than two parts leave the reply empty.
			String[] teil = komm.split("%");
			if (teil.length >= 2) {
				int feld = TmUtils.pars(teil[0],0);
				String sollWert = teil[1];
				List erg = ((TabellenDataCache)(ctx.getData())).findZeilen(num, feld, sollWert);
				results = RowCodec.encodeRows(erg);
			}
	
		}else if (cmd.equals("DEL")) {
			
			int num = TmUtils.pars(arg,0);	
			int zlid = TmUtils.pars(komm,-1);	
			DataboxZeile z = ((TabellenDataCache)(ctx.getData())).getZeile(num, zlid);
			ctx.getData().remove(num, z);
			// kein Ergebnis
			
							
		}else if (cmd.equals("GET")) {
			
			int num  = TmUtils.pars(arg,0);	
			int zlid = TmUtils.pars(komm,-1);	
			DataboxZeile z = ((TabellenDataCache)(ctx.getData())).getZeile(num, zlid);
			results = RowCodec.encodeRow(z);
			
		}else if (cmd.equals("NUMMER")) {
			
			// arg needs at least five %-separated parts: two strings passed through, then table
			// number, field and diffId, so "a%b%4%2%0" gives table 4, field 2, diffId 0.
			String[] teil = arg.split("%");
			if (teil.length >= 5) {
				int tabNummer = TmUtils.pars(teil[2],0);
				int feld = TmUtils.pars(teil[3],0);
				int diffId = TmUtils.pars(teil[4],0);
				results = ((TabellenDataCache)(ctx.getData())).generateNummer(teil[0], teil[1], tabNummer, feld, diffId);
			}
							
		}else if (cmd.equals("ADDSPERRE")) {
			
			String[] teil = arg.split("%");
			if (teil.length >= 4) {
				int tbnr = TmUtils.pars(teil[0],0);
				String owner = teil[1];
				int zlid = TmUtils.pars(teil[2],0);
				String freierText = teil[3];
				DataboxZeile z = ((TabellenDataCache)(ctx.getData())).addSperre(tbnr,owner,zlid,freierText);
				results = RowCodec.encodeRow(z);
			}		
			
		}else if (cmd.equals("GETSPERRE")) {
			
			DataboxZeile z = ((TabellenDataCache)(ctx.getData())).getSperre(arg);	
			results = RowCodec.encodeRow(z);
			
		}else if (cmd.equals("CLOSEAPP")) {
			
			((TabellenDataCache)(ctx.getData())).removeSperrenFor(arg);
				
			
		}else if (cmd.equals("DELSPERRE")) {
			
			((TabellenDataCache)(ctx.getData())).deleteSperre(arg,komm);

							
		}else {

			results = VersionInfo.getVersion();
		}
		
		return results;
	}

}
