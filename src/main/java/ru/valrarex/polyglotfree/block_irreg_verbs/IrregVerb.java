/*
 * Holds one irreg_verbs row as public fields, filled by the constructor in column order: rank,
 * eng, trans, rus, pastsimple, trans_ps, pastparticiple, trans_pp.
 */
package ru.valrarex.polyglotfree.block_irreg_verbs;

public class IrregVerb {
	public int rank;
	public String eng;
	public String trans;
	public String rus;
	public String ps;
	public String ps_t;
	public String pp;
	public String pp_t;
	
	public IrregVerb(int rank,String eng,String trans,String rus,String ps,String ps_t,String pp,String pp_t){
		this.rank=rank;
		this.eng=eng;
		this.trans=trans;
		this.rus=rus;
		this.ps=ps;
		this.ps_t=ps_t;
		this.pp=pp;
		this.pp_t=pp_t;
	}
}
