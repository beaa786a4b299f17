package usecase

/** The in-app purchase operations on the IAP server, as the billing code reaches them. */
interface IapUseCase
