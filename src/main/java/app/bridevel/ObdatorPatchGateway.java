/*
 * Passes an id and a Company straight to the injected SyvinorService and returns its Completable
 * without adding any work.
 */
package app.bridevel;

import company.Company;

import fendavio.SyvinorService;

import io.reactivex.Completable;

public class ObdatorPatchGateway {

   private SyvinorService api;

   public ObdatorPatchGateway(SyvinorService api) {

      this.api = api;
   }

   public Completable patchObdator(String id, Company company) {
      return api.patchObdator(id, company);
   }
}
